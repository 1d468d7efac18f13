/*
 * Reports an ad impression, then updates the local ad cache in response. The report is sent first
 * and the cache controller is told last, both on the calling thread. Between them, the ad's row is
 * deleted from the cache table on a background thread, so that delete may finish after the
 * controller call. One lazily created instance serves every caller.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.adcache.AdCacheController;
import com.kwad.components.core.adcache.AdCacheDBManager;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AsyncExecutor;

public class AdImpressionHelper {

    /**
     * Volatile makes the double-checked locking below publish a fully constructed instance to
     * other threads.
     */
    private static volatile AdImpressionHelper instance;

    private AdImpressionHelper() {
    }

    /**
     * 曝光处理的单例
     *
     * @return AdImpressionHelper
     */
    @NonNull
    public static AdImpressionHelper getInstance() {
        if (null == instance) {
            synchronized (AdImpressionHelper.class) {
                // Checked again under the lock so two threads that both saw null still create only
                // one instance.
                if (null == instance) {
                    instance = new AdImpressionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 处理广告曝光事件
     *
     * @param adTemplate 广告数据
     */
    public final void processAdImpression(AdTemplate adTemplate, @Nullable ReportInfo reportInfo) {
        DevelopMangerComponents developMangerComponents =
                (DevelopMangerComponents) ComponentsManager.get(DevelopMangerComponents.class);
        if (developMangerComponents != null) {
            Logger.d("AdEventHelper", "processAdImpress notImpression: false");
        }

        AdReportManager.reportAdImpression(adTemplate, reportInfo);
        // 删除已曝光广告的缓存记录
        AsyncExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                AdCacheDBManager dbManager = AdCacheDBManager.getInstance();
                if (dbManager != null) {
                    // Every cached row with this creative id is removed, so duplicate entries for
                    // one creative all go at once.
                    final long creativeId = AdTemplateHelper.getCreativeId(adTemplate);
                    try {
                        final int deleted = dbManager.database.delete("ksad_ad_cache", "creativeId=?",
                                new String[]{String.valueOf(creativeId)});
                        Logger.d("AdCacheDBManager",
                                "deleteCachedAdByCreativeId result: " + deleted);
                    } catch (Exception e) {
                        Logger.printStackTrace(e);
                    }
                }
            }
        });
        AdCacheController.getInstance().onAdImpression(adTemplate);
    }


}
