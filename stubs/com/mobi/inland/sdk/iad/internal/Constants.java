// Stand-in for the ad SDK's version constants (the ad SDK is not rebuilt).
package com.mobi.inland.sdk.iad.internal;

public final class Constants {
    public static final int SDK_VER_CODE = 1;
    public static final String SDK_VER_NAME = "1.0";
}
