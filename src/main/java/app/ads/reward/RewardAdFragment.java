/*
 * Runs a one-shot reward ad as a task: call() checks that rewards are enabled and that the stored
 * show count is under the quota, then starts a load with a RewardAdListener bound to this
 * fragment. From there the listener drives the flow, bumping the counter when the ad shows and
 * finishing the task on close, skip or error through the static helpers here. Each refusal in
 * call() finishes the task at once instead of loading, and onDestroy releases the ad unit.
 */
package app.ads.reward;

import core.ui.page.host.HostContext;


import app.RewardAds;
import app.IntPreference;
import app.AdQuotas;
import app.StringDecoder;
import app.Logger;
import app.RewardState;

import tasks.flow.event.listener.TaskListener;

public class RewardAdFragment extends AdBaseFragment {
    private String adUnitId;
    private RewardState rewardState;
    /**
     * Show count checked against the quota; in this code only incrementAdCounter writes it, while
     * the listener reads it through getAdCounter for logging.
     */
    private IntPreference adCounter = new IntPreference(StringDecoder.decode(""));

    public static IntPreference getAdCounter(final RewardAdFragment fragment) {
        return fragment.adCounter;
    }

    public void idleLoop() {
        final int idleCount = 50;
        for (int idleIdx = 0; idleIdx < idleCount; idleIdx++) {
        }
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public RewardAdFragment(final RewardState rewardState, final HostContext host, final String adUnitId, final TaskListener taskListener) {
        super(host, taskListener);
        this.rewardState = rewardState;
        this.adUnitId = adUnitId;
    }

    public static void dismissAfterClose(final RewardAdFragment fragment) {
        fragment.finishTask();
    }

    public static void recordShow(final RewardAdFragment fragment) {
        fragment.incrementAdCounter();
    }

    @Override
    public void call() throws Throwable {
        super.call();
        Logger.log(StringDecoder.decode(""));
        this.idleLoop();
        // A disabled RewardState ends the task before any quota check or load.
        if (!this.getRewardState().enabled) {
            Logger.logWarning(StringDecoder.decode(""));
            finishTask();
            return;
        }
        if (!this.canShowAd()) {
            finishTask();
            return;
        }
        Logger.log(StringDecoder.decode(""));
        // Load results arrive as callbacks on the new RewardAdListener, which keeps a reference to
        // this fragment for the rest of the flow.
        RewardAds.load(true, this.getActivity(), this.getAdUnitId(), new RewardAdListener(this));
    }

    // Allowed only while the stored show count is below the configured limit.
    private boolean canShowAd() {
        final int showAdTimes = AdQuotas.REWARD.getMaxShows();
        // A quota of zero or below refuses every show, before the stored counter is even read.
        if (showAdTimes <= 0) {
            Logger.logWarning(StringDecoder.decode(""));
            return false;
        }
        final int showed = this.adCounter.get();
        // Example: with a limit of 3, counts 0, 1 and 2 pass, and the attempt made at count 3 is
        // refused.
        if (showed >= showAdTimes) {
            Logger.logWarningFormat(StringDecoder.decode(""), showed,
                    showAdTimes);
            return false;
        }
        Logger.logFormat(StringDecoder.decode(""), showed,
                showAdTimes);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad unit when the fragment is destroyed, in addition to the release the
        // listener does on dismissal.
        RewardAds.release(this.getActivity(), this.getAdUnitId());
    }

    private void incrementAdCounter() {
        // Adds one to the stored count; it is called from the listener's onAdShow, so a load that
        // never reaches the show stage uses up no quota.
        this.adCounter.set(this.adCounter.get() + 1);
    }

    public RewardState getRewardState() {
        return this.rewardState;
    }

    public String simpleNameTwice() {
        // Returns the simple class name repeated, e.g. "RewardAdFragment" becomes
        // "RewardAdFragmentRewardAdFragment"; an empty name comes back empty.
        final String base = this.getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    private String labelWithClassName() {
        this.simpleNameTwice();
        final String base = this.getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    public static void dismissAfterSkip(final RewardAdFragment fragment) {
        fragment.finishTask();
    }

    public static void dismissAfterError(final RewardAdFragment fragment) {
        fragment.finishTask();
    }
}
