/*
 * Writes each app setting of the remote config under a snake_case key in the SharedPreferences it
 * is given. Every setter applies its own edit, and nothing here reads the values back. Ints and
 * strings are stored as they are, while the item list is stored as one Gson JSON string.
 */
package configsdk.local.data.store.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

import app.ConfigItem;

/**
 * The app settings of the remote config.
 */
public class AppConfigStore {

    private final SharedPreferences prefs;

    /**
     * Package-private: ConfigRepository builds it over the "app_config" file.
     */
    AppConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setOpenMode(int value) {
        prefs.edit().putInt("open_mode", value).apply();
    }

    public void setShowCount(int value) {
        prefs.edit().putInt("show_count", value).apply();
    }

    public void setShowInterval(int value) {
        prefs.edit().putInt("show_interval", value).apply();
    }

    public void setStartDelay(int value) {
        prefs.edit().putInt("start_delay", value).apply();
    }

    public void setEntryUrl(String value) {
        prefs.edit().putString("entry_url", value).apply();
    }

    public void setEntryIcon(String value) {
        prefs.edit().putString("entry_icon", value).apply();
    }

    public void setEntryTitle(String value) {
        prefs.edit().putString("entry_title", value).apply();
    }

    public void setEntryStyle(int value) {
        prefs.edit().putInt("entry_style", value).apply();
    }

    public void setConfigVersion(int value) {
        prefs.edit().putInt("config_version", value).apply();
    }

    /** Keeps the list as JSON. */
    public void setConfigItems(List<ConfigItem> items) {
        // The whole list is replaced on each call, so a shorter list leaves no old items behind.
        prefs.edit().putString("config_items", new Gson().toJson(items)).apply();
    }
}
