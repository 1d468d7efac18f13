// Stand-in for the ad SDK's extra report fields (the ad SDK is not rebuilt): carries none.
package com.kwad.sdk.core.report;

public class ReportInfo {
}
