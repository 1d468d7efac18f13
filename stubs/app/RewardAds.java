// Stand-in for the reward ad service (the ad SDK is not rebuilt): a unit id "loads" unless it is empty,
// and a loaded unit shows once, as a plain dialog whose closing is the ad's dismissal.
package app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

public final class RewardAds {

    private static final Map<String, RewardAdCallback> loaded = new HashMap<>();

    public static void load(boolean preload, Activity activity, String unitId, RewardAdCallback callback) {
        if (unitId == null || unitId.isEmpty()) {
            callback.onError(-1, "empty unit id");
            return;
        }
        loaded.put(unitId, callback);
        callback.onAdLoaded();
    }

    public static boolean show(Activity activity, String unitId) {
        final RewardAdCallback callback = loaded.remove(unitId);
        if (callback == null || activity == null || activity.isFinishing()) {
            return false;
        }
        Dialog ad = new Dialog(activity);
        ad.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                callback.onAdShow();
            }
        });
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onAdDismiss();
            }
        });
        ad.show();
        return true;
    }

    public static void release(Activity activity, String unitId) {
        loaded.remove(unitId);
    }
}
