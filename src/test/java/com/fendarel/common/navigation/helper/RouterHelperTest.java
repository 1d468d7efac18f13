/*
 * Checks RouterHelper's builder from two starting points. From the Application, a navigation made
 * on another thread must be posted to the main looper and start the target as a new task that
 * clears the old one, carrying every typed extra. From an Activity, the start carries no flags,
 * uses fade_in as the default enter animation, and takes a request code and custom animations.
 */
package com.fendarel.common.navigation.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import appui.page.main.screen.view.TargetActivity;
import com.resource.common.base.res.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RouterHelperTest {

    @Test
    public void fromApplicationStartsNewTaskOnMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle b = new Bundle();
        // Navigation runs on a plain thread, and join ensures its work is done before the checks,
        // so the start can only be waiting on the main looper.
        Thread thread = new Thread(() -> RouterHelper.with(app).build(TargetActivity.class)
                .withString("s", "v").withInt("i", 1).withBoolean("b", true).withSerializable("z", 5L)
                .withParcelable("p", b).withBundle("bd", b).navigation());
        thread.start();
        thread.join();
        // Nothing starts until the main looper is idled.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, i.getFlags());
        // The Parcelable and Bundle extras are compared by identity with the objects passed in.
        assertTrue(i.getStringExtra("s").equals("v") && i.getIntExtra("i", 0) == 1 && i.getBooleanExtra("b", false)
                && i.getSerializableExtra("z").equals(5L) && i.getParcelableExtra("p") == b && i.getBundleExtra("bd") == b);

        // Neither a null target nor a request code from the Application starts anything, and
        // together they log one line under HRouter.
        RouterHelper.with(app).build(null).navigation();
        RouterHelper.with(app).build(TargetActivity.class).navigation(3);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, ShadowLog.getLogsForTag("HRouter").size());
    }

    @Test
    public void fromActivityUsesRequestCodeAndAnimations() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity a = shadowOf(activity);
        RouterHelper.with(activity).build(TargetActivity.class).navigation();
        // From an activity no task flags are set, and the default enter transition is fade_in.
        assertEquals(0, a.getNextStartedActivity().getFlags());
        assertEquals(R.anim.fade_in, a.getPendingTransitionEnterAnimationResourceId());
        RouterHelper.with(activity).build(TargetActivity.class)
                .withAnim(R.anim.fade_out, R.anim.fade_in).navigation(7);
        assertEquals(7, a.getNextStartedActivityForResult().requestCode);
        assertEquals(R.anim.fade_out, a.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_in, a.getPendingTransitionExitAnimationResourceId());
    }
}
