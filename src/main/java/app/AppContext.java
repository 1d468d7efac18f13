package app;

import android.content.Context;

/**
 * The application context, set by the Application when it is created.
 */
public final class AppContext {

    private static Context context;

    public static void set(Context app) {
        context = app.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
