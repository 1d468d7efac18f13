// Stand-in for the ad SDK's ad data (the ad SDK is not rebuilt): only its creative id.
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    public final long creativeId;

    public AdTemplate(long creativeId) {
        this.creativeId = creativeId;
    }
}
