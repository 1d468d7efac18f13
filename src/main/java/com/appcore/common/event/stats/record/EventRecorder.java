package com.appcore.common.event.stats.record;

import app.Logger;

/**
 * Records the app's events (an ad name and what happened to it) through the app log.
 */
public class EventRecorder {

    private static final EventRecorder INSTANCE = new EventRecorder();

    public static EventRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String adName, String event) {
        Logger.log(adName + ": " + event);
    }
}
