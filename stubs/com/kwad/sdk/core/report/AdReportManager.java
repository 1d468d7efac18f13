// Stand-in for the ad SDK's report service (the ad SDK is not rebuilt): keeps the reported impressions.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdReportManager {

    public static final List<AdTemplate> impressions = new CopyOnWriteArrayList<>();

    public static void reportAdImpression(AdTemplate template, ReportInfo reportInfo) {
        impressions.add(template);
    }
}
