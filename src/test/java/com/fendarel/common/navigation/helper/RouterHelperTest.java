package com.fendarel.common.navigation.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import appui.page.main.screen.view.TargetActivity;
import com.resource.common.base.res.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RouterHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fromApplicationStartsNewTaskWithExtras() {
        Bundle bundle = new Bundle();
        RouterHelper.with(app).build(TargetActivity.class).withString("s", "v").withInt("i", 1)
                .withBoolean("b", true).withSerializable("z", 5L).withParcelable("p", bundle)
                .withBundle("bd", bundle).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertEquals("v", intent.getStringExtra("s"));
        assertEquals(1, intent.getIntExtra("i", 0));
        assertEquals(true, intent.getBooleanExtra("b", false));
        assertEquals(5L, intent.getSerializableExtra("z"));
        assertEquals(bundle, intent.getParcelableExtra("p"));
        assertEquals(bundle, intent.getBundleExtra("bd"));

        RouterHelper.with(app).build(null).navigation();
        RouterHelper.with(app).build(TargetActivity.class).navigation(3);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, ShadowLog.getLogsForTag("HRouter").size());
    }

    @Test
    public void fromActivityUsesRequestCodeAndAnimations() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        RouterHelper.with(activity).build(TargetActivity.class).navigation();
        assertEquals(0, shadow.getNextStartedActivity().getFlags());
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        RouterHelper.with(activity).build(TargetActivity.class).withAnim(R.anim.fade_out, R.anim.fade_in).navigation(7);
        assertEquals(7, shadow.getNextStartedActivityForResult().requestCode);
        assertEquals(R.anim.fade_out, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void offMainThreadStartsOnMainThread() throws InterruptedException {
        Thread thread = new Thread(() -> RouterHelper.with(app).build(TargetActivity.class).navigation());
        thread.start();
        thread.join();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TargetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
