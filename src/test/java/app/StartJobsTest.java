package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;
import appui.page.main.screen.view.TargetActivity;
import com.appbase.ui.core.page.stack.manage.ActivityStack;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private final ActivityStack stack = ActivityStack.getInstance();
    private final AtomicInteger calls = new AtomicInteger();
    private final Runnable call = calls::incrementAndGet;

    @Before @After
    public void emptyStack() {
        while (stack.getTopActivity() != null) stack.onActivityDestroyed(stack.getTopActivity());
        while (stack.isForeground()) stack.onActivityStopped(null);
    }

    private static Activity open(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void delayedFinishClosesTheTopActivityTwoSecondsLater() {
        ActivityFinisher.delayedFinish(null, "ad", call);
        Activity current = open(Activity.class);
        ActivityFinisher.delayedFinish(current, "ad", call);
        idle(2000);
        assertFalse(current.isFinishing());
        assertEquals(0, calls.get());

        Activity target = open(TargetActivity.class);
        ActivityFinisher.delayedFinish(target, "ad", call);
        idle(1999);
        assertFalse(target.isFinishing());
        idle(1);
        assertTrue(target.isFinishing());
        assertEquals(1, calls.get());
    }

    @Test
    public void finishClosesInBackgroundOnTopAndBelow() {
        Activity background = Robolectric.buildActivity(Activity.class).create().get();
        ActivityFinisher.finish(background, "ad", call);
        Activity below = open(Activity.class);
        Activity top = open(TargetActivity.class);
        ActivityFinisher.finish(top, "ad", call);
        ActivityFinisher.finish(below, "ad", null);
        assertTrue(background.isFinishing() && top.isFinishing() && below.isFinishing());
        assertEquals(2, calls.get());
        assertEquals(3, ShadowLog.getLogsForTag("").stream().filter(l -> l.msg.equals("ad: ")).count());
    }

    @Test
    public void localStoreKeepsTheLastValueAndWritesIfEmptyOnlyWhenEmpty() {
        LocalStore store = new LocalStore();
        store.putStringIfEmpty("e");
        store.putStringIfAbsent("f");
        assertEquals("e", store.getString(""));
        store.setString("");
        store.putStringIfAbsent("f");
        store.putStringIfEmpty("g");
        assertEquals("f", store.getString(""));
        store.setText("t");
        store.setValue("v");
        assertEquals("v", store.getString(""));
        store.saveStrings("a", "b", "c");
        assertEquals("c", store.getString(""));
        store.saveRecord("1", "2", "3", "4", 5, "6", "7", "8", "9", "r");
        assertEquals("r", store.getString(""));
        store.saveSession(1L, "p", "q", 3, "s");
        assertEquals("s", store.getString(""));
        store.saveInfo("1", "2", "3", "4", "5", "6", "7", "i");
        assertEquals("i", store.getString(""));
    }

    @Test
    public void toastShowsShortText() {
        ToastUtils.show("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
