// Stand-in for the ad SDK's ad data reader (the ad SDK is not rebuilt).
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateHelper {
    public static long getCreativeId(AdTemplate template) {
        return template.creativeId;
    }
}
