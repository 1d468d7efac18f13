// Stand-in for the ad SDK's ad cache controller (the ad SDK is not rebuilt): keeps the ads it heard were shown.
package com.kwad.components.core.adcache;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdCacheController {

    private static final AdCacheController INSTANCE = new AdCacheController();

    public final List<AdTemplate> impressions = new CopyOnWriteArrayList<>();

    public static AdCacheController getInstance() {
        return INSTANCE;
    }

    public void onAdImpression(AdTemplate template) {
        impressions.add(template);
    }
}
