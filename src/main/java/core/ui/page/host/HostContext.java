package core.ui.page.host;

import android.app.Activity;

/**
 * The page host a task runs in: gives its activity.
 */
public class HostContext {

    private final Activity activity;

    public HostContext(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
