// Stand-in for the reward ad service's callback (the ad SDK is not rebuilt): hears nothing by default.
package app;

public class RewardAdCallback {
    public void onAdLoaded() {
    }

    public void onError(int code, String msg) {
    }

    public void onAdShow() {
    }

    public void onAdDismiss() {
    }
}
