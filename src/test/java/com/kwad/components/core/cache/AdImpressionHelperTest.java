/*
 * Checks that processing an impression for the ad built with 7 deletes every cached row with that
 * creative id on a background thread and leaves other ids alone. It also checks that the ad
 * reaches both the report manager's list and the cache controller's list. Both lists are static,
 * so they keep entries across tests.
 */
package com.kwad.components.core.cache;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import com.kwad.components.core.adcache.*;
import com.kwad.sdk.core.report.*;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AsyncExecutor;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdImpressionHelperTest {

    @Test
    public void impressionReportedAndUncached() throws Exception {
        SQLiteDatabase db = AdCacheDBManager.getInstance().database;
        db.execSQL("INSERT INTO ksad_ad_cache (creativeId) VALUES (7), (7), (8)");
        AdTemplate ad = new AdTemplate(7);
        AdImpressionHelper.getInstance().processAdImpression(ad, new ReportInfo());
        // Waiting on this empty task, which is queued after the impression, is how the test lets
        // the impression's queued database work finish before it counts rows.
        FutureTask<?> queued = new FutureTask<>(() -> null);
        AsyncExecutor.execute(queued);
        queued.get();
        // Three rows went in, two with id 7 and one with 8. One row left means both 7 rows were
        // removed and the 8 row kept.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "ksad_ad_cache"));
        assertTrue(AdReportManager.impressions.contains(ad));
        assertTrue(AdCacheController.getInstance().impressions.contains(ad));
    }
}
