/*
 * Tests ActivityFinisher against the process-wide ActivityStack and the LocalStore string setters.
 * Since activities opened here enter the shared stack, it is emptied before and after every test.
 * The main looper's clock is advanced by hand to release delayed finishes, and calls counts the
 * completion Runnable's runs.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import appui.page.main.screen.view.TargetActivity;
import com.appbase.ui.core.page.stack.manage.ActivityStack;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private final ActivityStack stack = ActivityStack.getInstance();
    private int calls;
    private final Runnable call = () -> calls++;

    /** Other tests leave their activities started in the shared stack. */
    @Before @After
    public void emptyStack() {
        while (stack.getTopActivity() != null) stack.onActivityDestroyed(stack.getTopActivity());
        while (stack.isForeground()) stack.onActivityStopped(null);
    }

    /**
     * setup() drives the activity through create, start and resume.
     */
    private static Activity open(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Advances the paused main looper's clock by ms and runs whatever falls due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void delayedFinishClosesTopActivityLater() {
        // Only the TargetActivity request ends up finishing: the null activity and the plain
        // current activity are neither closed nor counted.
        ActivityFinisher.delayedFinish(null, "ad", call);
        Activity current = open(Activity.class);
        ActivityFinisher.delayedFinish(current, "ad", call);
        Activity target = open(TargetActivity.class);
        ActivityFinisher.delayedFinish(target, "ad", call);
        // Nothing happens by 1999 ms; one more millisecond reaches the 2000 ms delay and runs call
        // once.
        idle(1999);
        assertFalse(target.isFinishing());
        idle(1);
        assertTrue(target.isFinishing() && !current.isFinishing());
        assertEquals(1, calls);
    }

    @Test
    public void finishClosesInEachCase() {
        // This activity is only created, never started, and finish still closes it and runs call.
        Activity background = Robolectric.buildActivity(Activity.class).create().get();
        ActivityFinisher.finish(background, "ad", call);
        Activity below = open(Activity.class);
        Activity top = open(TargetActivity.class);
        ActivityFinisher.finish(top, "ad", call);
        // A null callback is accepted and leaves calls unchanged, giving two runs in total.
        ActivityFinisher.finish(below, "ad", null);
        assertTrue(background.isFinishing() && top.isFinishing() && below.isFinishing());
        assertEquals(2, calls);
        // The third log entry under this tag consists of the prefix passed to finish and a colon.
        assertEquals("ad: ", ShadowLog.getLogsForTag("").get(2).msg);
    }

    @Test
    public void localStoreKeepsLastValue() {
        LocalStore s = new LocalStore();
        s.putStringIfEmpty("e");
        // putStringIfAbsent does not replace e; after setPackageName it does write f, and
        // putStringIfEmpty then leaves f in place.
        s.putStringIfAbsent("f");
        assertEquals("e", s.getString(""));
        s.setPackageName("");
        s.putStringIfAbsent("f");
        s.putStringIfEmpty("g");
        assertEquals("f", s.getString(""));
        s.setReportPackageName("t");
        s.setReportPendantVersion("v");
        assertEquals("v", s.getString(""));
        // Each save method must leave its last argument as the value getString returns.
        s.saveStrings("", "", "c");
        assertEquals("c", s.getString(""));
        s.saveRecord("", "", "", "", 5, "", "", "", "", "r");
        assertEquals("r", s.getString(""));
        s.saveSession(1L, "", "", 3, "s");
        assertEquals("s", s.getString(""));
        s.saveInfo("", "", "", "", "", "", "", "i");
        assertEquals("i", s.getString(""));
    }
}
