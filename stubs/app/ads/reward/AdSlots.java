// Stand-in for the ad slot service (the ad SDK is not rebuilt): a slot with an id, a host and a
// count gets that many ads, else none, told through the callback.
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
        void onFilled(String slotId, int count);
    }

    public static void run(AdHost host, AdConfig config, AdCallback callback, AdOptions options) {
        boolean fills = host.context != null && !config.slotId.isEmpty();
        callback.onFilled(config.slotId, fills ? Math.max(options.count, 0) : 0);
    }
}
