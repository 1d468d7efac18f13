package app.ads.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.RewardState;
import com.tasks.runtime.nor.pep.chain.base.ChainTask;
import configsdk.local.data.store.repository.ConfigRepository;
import core.ui.page.host.HostContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardAdFragmentTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final RewardState state = new RewardState();
    private final List<ChainTask> finished = new ArrayList<>();

    private RewardAdFragment step(int limit, String unitId) throws Throwable {
        ConfigRepository.getInstance(activity).getAdConfigStore().setDailyLimit(limit);
        RewardAdFragment step = new RewardAdFragment(state, new HostContext(activity), unitId, finished::add);
        step.call();
        return step;
    }

    @Test
    public void loadedAdShowsCountsAndFinishesWhenDismissed() throws Throwable {
        state.enabled = true;
        RewardAdFragment step = step(1, "u");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(state.showing);
        assertEquals(1, RewardAdFragment.getAdCounter(step).get());
        assertTrue(finished.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(state.showing);
        assertEquals(Arrays.asList(step), finished);
        step(1, "u");
        assertEquals(2, finished.size());
    }

    @Test
    public void finishesWithoutShowingWhenDisabledNoQuotaLoadFailsOrShowRefused() throws Throwable {
        step(1, "u");
        state.enabled = true;
        step(0, "u");
        step(1, "");
        assertEquals(3, finished.size());
        step(1, "u").onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, finished.size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void slotTaskRunsItsSlot() {
        List<String> heard = new ArrayList<>();
        AdSlots.AdCallback callback = new AdSlots.AdCallback() {
            public void onLoaded(String slotId, int count) {
                heard.add(slotId + count);
            }

            public void onError(String slotId, String message) {
                heard.add("error " + slotId);
            }
        };
        AdSlots.AdHost host = new AdSlots.AdHost(activity);
        new SlotTask(host, new AdSlots.AdConfig("s"), callback, new AdSlots.AdOptions(2)).dispatch();
        new SlotTask(host, new AdSlots.AdConfig(""), callback, new AdSlots.AdOptions(2)).dispatch();
        assertEquals(Arrays.asList("s2", "error "), heard);
    }
}
