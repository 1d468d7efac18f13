/*
 * Base for stores kept in a private SharedPreferences file whose name the subclass gives through
 * getName. Each call opens the file again through the app context, so AppContext must be set
 * first. Writes use apply and return before the value reaches disk, and reading a missing string
 * key gives null.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A store over the SharedPreferences named by getName().
 */
public abstract class PreferenceStore {

    public abstract String getName();

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }
}
