/*
 * Wraps a RewardAdListener so that showing a loaded reward ad can be handed off as a VoidCallable:
 * RewardAdListener.onAdLoaded posts one to the fragment, and call() later hands control back to
 * that listener's ad-ready handling.
 */
package app.ads.reward;

import app.VoidCallable;

public final class AdShowCallable implements VoidCallable {
    public final RewardAdListener listener;

    private void pause() {
        final int pauseCount = 7;
        for (int pauseIdx = 0; pauseIdx < pauseCount; pauseIdx++) {
        }
    }

    public void warmUp() {
        final int warmCount = 72;
        for (int warmIdx = 0; warmIdx < warmCount; warmIdx++) {
        }
    }

    private void settle() {
        final int settleCount = 85;
        for (int settleIdx = 0; settleIdx < settleCount; settleIdx++) {
        }
    }

    public AdShowCallable(final RewardAdListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        final int refreshCount = 75;
        for (int refreshIdx = 0; refreshIdx < refreshCount; refreshIdx++) {
        }
        this.doubledSimpleName();
    }

    @Override
    public final void call() {
        // Goes through the static helper because handleAdReady is private to RewardAdListener;
        // that handler either shows the ad or finishes the fragment's task.
        RewardAdListener.triggerAdReady(this.listener);
    }

    private String doubledSimpleName() {
        final String base = this.getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }
}
