/*
 * Receives the reward ad callbacks for one RewardAdFragment and turns them into fragment actions:
 * a successful load posts an AdShowCallable, a show increments the quota counter, and an error, a
 * failed show or a dismissal finishes the task. The showing flag on the fragment's RewardState is
 * set when the show call succeeds and cleared on dismissal.
 */
package app.ads.reward;

import app.RewardAds;
import app.StringDecoder;
import app.Logger;
import app.RewardAdCallback;

class RewardAdListener extends RewardAdCallback {
    public final RewardAdFragment fragment;

    public static void triggerAdReady(final RewardAdListener listener) {
        listener.handleAdReady();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger.log(StringDecoder.decode(""));
        // Showing is deferred through the fragment's post instead of being done inside the load
        // callback.
        this.fragment.post(new AdShowCallable(this));
    }

    @Override
    public void onError(final int errorCode, final String errorMsg) {
        super.onError(errorCode, errorMsg);
        Logger.logFormat(StringDecoder.decode(""), errorCode,
                errorMsg);
        RewardAdFragment.dismissAfterError(this.fragment);
    }

    private void handleAdReady() {
        // A false result from RewardAds.show means nothing appeared, so the flag stays untouched
        // and the task ends via dismissAfterSkip.
        if (RewardAds.show(this.fragment.getActivity(), this.fragment.getAdUnitId())) {
            this.fragment.getRewardState().showing = true;
        } else {
            RewardAdFragment.dismissAfterSkip(this.fragment);
        }
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        RewardAdFragment.recordShow(this.fragment);
        Logger.logFormat(StringDecoder.decode(""),
                RewardAdFragment.getAdCounter(this.fragment).get());
    }

    public RewardAdListener(final RewardAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        this.fragment.getRewardState().showing = false;
        Logger.log(StringDecoder.decode(""));
        RewardAds.release(this.fragment.getActivity(), this.fragment.getAdUnitId());
        RewardAdFragment.dismissAfterClose(this.fragment);
    }
}
