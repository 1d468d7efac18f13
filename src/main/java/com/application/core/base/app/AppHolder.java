package com.application.core.base.app;

import android.app.Application;

import com.appbase.ui.core.page.stack.manage.ActivityStack;

import app.AdConfigSaver;
import app.AdInitConfig;
import app.AdSdk;
import app.AppContext;

/**
 * The Application: sets the app context, starts the ad SDK and the config sync, tracks the activities
 * and holds the app's executors.
 */
public class AppHolder extends Application {

    private static final AppExecutors appExecutors = new AppExecutors();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.set(this);
        AdSdk.init(this, new AdInitConfig());
        new AdConfigSaver().sync(this, null);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }

    public static AppExecutors getAppExecutors() {
        return appExecutors;
    }
}
