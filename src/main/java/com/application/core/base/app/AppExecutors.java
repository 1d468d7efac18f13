/*
 * Gives an Executor that posts each Runnable to a Handler on the main looper, so work submitted
 * from any thread runs later on the main thread.
 */
package com.application.core.base.app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The app's executors.
 */
public class AppExecutors {

    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public Executor mainThread() {
        return mainThread;
    }
}
