/*
 * Finishes an activity for an ad and records it. delayedFinish picks a target with findActivity.
 * Unless the target is the caller's own non-TargetActivity, it posts a FinishTask to MainHandler
 * after DISPLAY_DELAY. finish instead calls finishActivity at once, which records an event under
 * adName, finishes the activity and then runs finishCall if one is given.
 */
package app;

import android.app.Activity;

import com.appcore.common.event.stats.record.EventRecorder;
import com.appbase.ui.core.page.stack.manage.ActivityStack;

import appui.page.main.screen.view.TargetActivity;

public class ActivityFinisher {

    /**
     * Delay passed to MainHandler.postDelayed before the FinishTask runs.
     */
    private static final int DISPLAY_DELAY = 2000;

    /**
     * 查找要处理的activity，延迟后交给FinishTask处理
     *
     * @param adName 广告名称
     */
    public static void delayedFinish(final Activity currentActivity, final String adName, final Runnable finishCall) {
        DebugLog.debug(StringDecoder.decode(""), new Object[0]);
        Activity showActivity = findActivity(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        // Null here means no named class matched and there was no top activity either.
        if (showActivity == null) {
            DebugLog.debug(StringDecoder.decode(""), new Object[0]);
            return;
        }

        // 找到的activity与传入的相同且不是TargetActivity时不做延迟处理
        if (!showActivity.getClass().equals(TargetActivity.class) && currentActivity == showActivity) {
            DebugLog.debug(StringDecoder.decode(""),
                    new Object[0]);
            return;
        }
        MainHandler.postDelayed(new FinishTask(showActivity, adName, finishCall),
                DISPLAY_DELAY);
    }

    /**
     * Returns the first stack activity matching a name, in argument order. A name that fails to
     * load or look up is printed and skipped, and with no match the top activity is returned.
     */
    private static Activity findActivity(String... activityClassNames) {
        for (String activityClassName : activityClassNames) {
            try {
                Activity activity = ActivityStack.getInstance()
                        .findActivity(Class.forName(activityClassName));
                if (activity != null) {
                    return activity;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ActivityStack.getInstance().getTopActivity();
    }

    private static void finishActivity(Activity finishActivity, String adName, Runnable finishCall) {
        // Foreground is tested first, so in the background the activity is finished whatever its
        // stack position. All three branches finish and then call finishCall; they differ only in
        // what they log and record.
        if (!ActivityStack.getInstance().isForeground()) {
            DebugLog.debug(StringDecoder.decode(""),
                    new Object[0]);
            DebugLog.debug(StringDecoder.decode(""), finishActivity.getClass()
                    .getName());
            EventRecorder.getInstance().record(adName, StringDecoder.decode(""));
            finishActivity.finish();
            if (finishCall != null) {
                finishCall.run();
            }
            return;
        }

        if (ActivityStack.getInstance()
                .getTopActivity() == finishActivity) {
            DebugLog.debug(StringDecoder.decode(""),
                    new Object[0]);
            EventRecorder.getInstance().record(adName, StringDecoder.decode(""));
            finishActivity.finish();
            if (finishCall != null) {
                finishCall.run();
            }
            return;
        }
        DebugLog.debug(StringDecoder.decode(""), finishActivity.getClass()
                .getName());
        EventRecorder.getInstance().record(adName, StringDecoder.decode(""));
        finishActivity.finish();
        if (finishCall != null) {
            finishCall.run();
        }
    }

    /**
     * 销毁传入的activity
     *
     * @param finishActivity 需要关闭的activity
     */
    public static void finish(final Activity finishActivity, final String adName,
            final Runnable finishCall) {
        // Runs at once, with no delay and no activity lookup.
        finishActivity(finishActivity, adName, finishCall);
    }


}
