/*
 * Posts tasks to the main looper after a delay through one shared Handler, created when the class
 * loads.
 */
package app;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper.
 */
public final class MainHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long ms) {
        HANDLER.postDelayed(runnable, ms);
    }
}
