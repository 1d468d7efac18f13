package app;

import common.storage.prefs.PrefsHelper;

/**
 * An int kept under one key in the app preferences.
 */
public class IntPreference {

    private final String key;

    public IntPreference(String key) {
        this.key = key;
    }

    public int get() {
        return PrefsHelper.prefs(AppContext.get()).getInt(key, 0);
    }

    public void set(int value) {
        PrefsHelper.prefs(AppContext.get()).edit().putInt(key, value).apply();
    }
}
