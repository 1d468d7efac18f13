// Stand-in for the ad SDK's developer-tools component (the ad SDK is not rebuilt): no tools.
package com.kwad.sdk.components;

public class DevelopMangerComponents {
}
