/*
 * Packs an activity, an ad name and a finish callback into a Runnable. The call to
 * ActivityFinisher.finish can then be posted or delayed, and it runs later with the values
 * captured at construction.
 */
package app;

import android.app.Activity;

/**
 * Finishes an activity through ActivityFinisher when it runs.
 */
public class FinishTask implements Runnable {

    private final Activity activity;
    private final String adName;
    private final Runnable finishCall;

    public FinishTask(Activity activity, String adName, Runnable finishCall) {
        this.activity = activity;
        this.adName = adName;
        this.finishCall = finishCall;
    }

    @Override
    public void run() {
        ActivityFinisher.finish(activity, adName, finishCall);
    }
}
