/*
 * Thin wrappers over android.util.Log. Only write uses the fixed "app" tag, at debug level; the
 * others take the caller's tag.
 */
package app;

import android.util.Log;

public final class LogWriter {

    private static final String TAG = "app";

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, Throwable throwable) {
        // The throwable's text becomes the message, and its stack trace is logged with it.
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void write(String msg) {
        Log.d(TAG, msg);
    }
}
