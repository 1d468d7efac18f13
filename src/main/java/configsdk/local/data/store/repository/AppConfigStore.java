package configsdk.local.data.store.repository;

import android.content.SharedPreferences;

/**
 * The app settings of the remote config.
 */
public class AppConfigStore {

    private final SharedPreferences prefs;

    AppConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
