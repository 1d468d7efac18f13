/*
 * Keeps a list of live activities in creation order and a count of started ones. The lifecycle
 * callbacks update both once the single instance is registered with the Application. findActivity
 * and getTopActivity read the list from its newest end, and isForeground reads the counter. The
 * resumed, paused and save-state callbacks do nothing.
 */
package com.appbase.ui.core.page.stack.manage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they were created, kept up to date from the activity
 * lifecycle callbacks.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();
    private int started;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity findActivity(Class<?> cls) {
        // Scans newest first, so with two activities of one class the later-created one wins.
        // Matching is by exact class, so a subclass does not match and null comes back.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * True while at least one activity is between onStart and onStop; for example, two starts and
     * one stop leave the count at 1.
     */
    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity leaves the list only here, so getTopActivity can return one that is stopped
        // but not yet destroyed.
        activities.remove(activity);
    }
}
