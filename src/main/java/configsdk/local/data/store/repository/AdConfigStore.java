/*
 * Writes each ad setting of the remote config under its own key in the SharedPreferences it is
 * given, and reads back only the daily limit. Every setter applies its own edit, so setting
 * several values makes several separate asynchronous writes rather than one batch.
 */
package configsdk.local.data.store.repository;

import android.content.SharedPreferences;

/**
 * The ad settings of the remote config.
 */
public class AdConfigStore {

    private final SharedPreferences prefs;

    /**
     * Package-private: ConfigRepository builds it over the "ad_config" file.
     */
    AdConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setAdEnabled(boolean value) {
        prefs.edit().putBoolean("ad_enabled", value).apply();
    }

    public void setAdInterval(int value) {
        prefs.edit().putInt("ad_interval", value).apply();
    }

    public void setAdLimit(int value) {
        prefs.edit().putInt("ad_limit", value).apply();
    }

    public void setAdDelay(int value) {
        prefs.edit().putInt("ad_delay", value).apply();
    }

    public void setAdSource(String value) {
        prefs.edit().putString("ad_source", value).apply();
    }

    public void setAdPosition(String value) {
        prefs.edit().putString("ad_position", value).apply();
    }

    public void setAdStyle(int value) {
        prefs.edit().putInt("ad_style", value).apply();
    }

    public void setAdTimeout(int value) {
        prefs.edit().putInt("ad_timeout", value).apply();
    }

    public void setAdPriority(int value) {
        prefs.edit().putInt("ad_priority", value).apply();
    }

    public void setRetryInterval(int value) {
        prefs.edit().putInt("retry_interval", value).apply();
    }

    public void setDailyLimit(int value) {
        prefs.edit().putInt("daily_limit", value).apply();
    }

    public int getDailyLimit() {
        // Returns 0 until a daily limit has been stored.
        return prefs.getInt("daily_limit", 0);
    }
}
