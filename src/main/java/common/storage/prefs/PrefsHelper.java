/*
 * Opens the private preferences file "app_prefs" and writes strings into it. putString saves with
 * apply, so it returns before the disk write finishes.
 */
package common.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app preferences.
 */
public final class PrefsHelper {

    private static final String NAME = "app_prefs";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
