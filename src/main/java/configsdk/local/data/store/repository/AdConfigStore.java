package configsdk.local.data.store.repository;

import android.content.SharedPreferences;

/**
 * The ad settings of the remote config.
 */
public class AdConfigStore {

    private final SharedPreferences prefs;

    AdConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setDailyLimit(int value) {
        prefs.edit().putInt("daily_limit", value).apply();
    }

    public int getDailyLimit() {
        return prefs.getInt("daily_limit", 0);
    }
}
