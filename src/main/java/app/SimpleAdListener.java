package app;

import android.view.View;

/**
 * Listener of an ad placement; every callback does nothing by default.
 */
public class SimpleAdListener {

    public void onLoaded(View adView) {
    }

    public void onClosed() {
    }
}
