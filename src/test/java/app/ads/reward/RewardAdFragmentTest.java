/*
 * Drives RewardAdFragment as a chain step against a shared RewardState and a daily limit written
 * into ConfigRepository, collecting each finished step in finished. A step's call either finishes
 * it at once or shows an ad dialog; dismissing the dialog or destroying the step finishes it once
 * the main looper runs. SlotTask is checked to hand its slot name and count to the callback.
 */
package app.ads.reward;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import app.RewardState;
import com.tasks.runtime.nor.pep.chain.base.ChainTask;
import configsdk.local.data.store.repository.ConfigRepository;
import core.ui.page.host.HostContext;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardAdFragmentTest {

    Activity activity = Robolectric.setupActivity(Activity.class);
    RewardState state = new RewardState();
    List<ChainTask> finished = new ArrayList<>();

    /**
     * The limit is set before the step is built so that call sees it.
     */
    private RewardAdFragment step(int limit, String unitId) throws Throwable {
        ConfigRepository.getInstance(activity).getAdConfigStore().setDailyLimit(limit);
        RewardAdFragment step = new RewardAdFragment(state, new HostContext(activity), unitId, finished::add);
        step.call();
        return step;
    }

    @Test
    public void rewardStepShowsWithinQuotaElseFinishes() throws Throwable {
        // Disabled state, a zero limit and a step with no unit id each finish at once without
        // showing.
        step(1, "u");
        state.enabled = true;
        step(0, "u");
        step(1, "");
        assertEquals(3, finished.size());
        // Destroying the step before the looper runs still finishes it and leaves showing false.
        step(1, "u").onDestroy();
        idleMainLooper();
        assertEquals(4, finished.size());
        assertFalse(state.showing);
        finished.clear();
        RewardAdFragment step = step(1, "u");
        idleMainLooper();
        assertTrue(state.showing);
        // Showing raises the ad counter to 1, and the step stays unfinished until the dialog is
        // dismissed.
        assertEquals(1, RewardAdFragment.getAdCounter(step).get());
        assertTrue(finished.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        idleMainLooper();
        assertFalse(state.showing);
        assertEquals(Arrays.asList(step), finished);
        // The shown ad used up the limit of 1, so the next step finishes at once.
        step(1, "u");
        assertEquals(2, finished.size());
    }

    @Test
    public void slotTaskRunsItsSlot() {
        List<String> heard = new ArrayList<>();
        // dispatch calls back with the configured slot and the options count, giving s2.
        new SlotTask(new AdSlots.AdHost(activity), new AdSlots.AdConfig("s"), (slot, count) -> heard.add(slot + count),
                new AdSlots.AdOptions(2)).dispatch();
        assertEquals(Arrays.asList("s2"), heard);
    }
}
