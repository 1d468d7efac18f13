package com.kwad.components.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import com.kwad.components.core.adcache.AdCacheController;
import com.kwad.components.core.adcache.AdCacheDBManager;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AsyncExecutor;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdImpressionHelperTest {

    @Test
    public void impressionIsReportedAndOnlyItsCreativeLeavesTheCache() throws Exception {
        SQLiteDatabase db = AdCacheDBManager.getInstance().database;
        for (long id : new long[] {7, 7, 8}) {
            ContentValues row = new ContentValues();
            row.put("creativeId", id);
            db.insert("ksad_ad_cache", null, row);
        }
        AdTemplate ad = new AdTemplate(7);
        AdImpressionHelper.getInstance().processAdImpression(ad, new ReportInfo());
        CountDownLatch done = new CountDownLatch(1);
        AsyncExecutor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "ksad_ad_cache", "creativeId=7"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "ksad_ad_cache", "creativeId=8"));
        assertTrue(AdReportManager.impressions.contains(ad));
        assertTrue(AdCacheController.getInstance().impressions.contains(ad));
    }
}
