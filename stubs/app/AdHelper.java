// Stands in for the app's ad-serving entry point (ad services are not rebuilt):
// the "ad" is a plain view of the asked width, handed to the listener; a click on it closes it.
package app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class AdHelper {

    public interface WidthCallback {
        void onWidth(ViewGroup layout, int width);
    }

    private static final Map<String, View> SHOWN = new HashMap<>();

    /** Calls back once the layout is laid out with a width (posted: a view added during layout waits for the next pass). */
    public static void onLayoutWidth(ViewGroup layout, WidthCallback callback) {
        if (layout.getWidth() > 0) {
            callback.onWidth(layout, layout.getWidth());
            return;
        }
        layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r > l) {
                    v.removeOnLayoutChangeListener(this);
                    v.post(() -> callback.onWidth(layout, r - l));
                }
            }
        });
    }

    /** Gives the listener an ad view of the width; its height is width * ratio, or its text's when ratio is 0. */
    public static void show(Activity activity, String position, int width, float ratio, SimpleAdListener listener) {
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setLayoutParams(new ViewGroup.LayoutParams(width, ratio > 0 ? Math.round(width * ratio) : ViewGroup.LayoutParams.WRAP_CONTENT));
        ad.setOnClickListener(v -> listener.onClosed());
        SHOWN.put(activity + position, ad);
        listener.onLoaded(ad);
    }

    /** Takes the activity's ad at that position off the screen. */
    public static void release(Activity activity, String position) {
        View ad = SHOWN.remove(activity + position);
        if (ad != null && ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }
}
