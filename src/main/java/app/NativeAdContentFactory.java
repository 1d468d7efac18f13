package app;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Makes the native ad's content view: the frame the ad's own views are bound into.
 */
public class NativeAdContentFactory {
    public View create(Context context) {
        return new FrameLayout(context);
    }
}
