// Stand-in for the ad SDK's logger (the ad SDK is not rebuilt): writes to android.util.Log.
package com.kwad.sdk.core.log;

import android.util.Log;

public final class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printStackTrace(Throwable e) {
        Log.w("ksad", e);
    }
}
