// Stand-in for the ad slot service (the ad SDK is not rebuilt): a slot with an id, a host and a
// positive count answers with that many ads, else with an error, through the callback.
package app.ads.reward;

import android.content.Context;

public final class AdSlots {

    public static final class AdHost {
        final Context context;

        public AdHost(Context context) {
            this.context = context;
        }
    }

    public static final class AdConfig {
        final String slotId;

        public AdConfig(String slotId) {
            this.slotId = slotId;
        }
    }

    public static final class AdOptions {
        final int count;

        public AdOptions(int count) {
            this.count = count;
        }
    }

    public interface AdCallback {
        void onLoaded(String slotId, int count);

        void onError(String slotId, String message);
    }

    public static void run(AdHost host, AdConfig config, AdCallback callback, AdOptions options) {
        if (host.context == null || config.slotId.isEmpty() || options.count <= 0) {
            callback.onError(config.slotId, "no ad for this slot");
        } else {
            callback.onLoaded(config.slotId, options.count);
        }
    }
}
