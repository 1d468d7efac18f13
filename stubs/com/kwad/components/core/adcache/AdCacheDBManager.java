// Stand-in for the ad SDK's ad cache database (the ad SDK is not rebuilt): an in-memory SQLite
// database with the ad cache table.
package com.kwad.components.core.adcache;

import android.database.sqlite.SQLiteDatabase;

public final class AdCacheDBManager {

    private static AdCacheDBManager instance;

    public final SQLiteDatabase database = SQLiteDatabase.create(null);

    private AdCacheDBManager() {
        database.execSQL("CREATE TABLE ksad_ad_cache (creativeId INTEGER)");
    }

    public static synchronized AdCacheDBManager getInstance() {
        if (instance == null) {
            instance = new AdCacheDBManager();
        }
        return instance;
    }
}
