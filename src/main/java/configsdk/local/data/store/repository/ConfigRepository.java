/*
 * Lazily creates one shared instance that opens the "app_config" and "ad_config" preference files.
 * It wraps them in the two stores, which callers reach through the getters.
 */
package configsdk.local.data.store.repository;

import android.content.Context;

/**
 * The config stores, each over its own SharedPreferences.
 */
public final class ConfigRepository {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ConfigRepository instance;

    private final AppConfigStore appConfigStore;
    private final AdConfigStore adConfigStore;

    private ConfigRepository(Context context) {
        appConfigStore = new AppConfigStore(context.getSharedPreferences("app_config", Context.MODE_PRIVATE));
        adConfigStore = new AdConfigStore(context.getSharedPreferences("ad_config", Context.MODE_PRIVATE));
    }

    public static ConfigRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    // The application context is kept, so the activity passed on the first call is
                    // not held; contexts passed on later calls are ignored.
                    instance = new ConfigRepository(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public AppConfigStore getAppConfigStore() {
        return appConfigStore;
    }

    public AdConfigStore getAdConfigStore() {
        return adConfigStore;
    }
}
