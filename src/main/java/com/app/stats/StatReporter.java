package com.app.stats;

import app.LogWriter;

/**
 * Reports statistics events; each is recorded through the app log under the tag "stat".
 */
public final class StatReporter {

    public static void report(int id) {
        LogWriter.info("stat", String.valueOf(id));
    }
}
