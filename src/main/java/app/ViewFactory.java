package app;

import android.content.Context;
import android.view.View;

/**
 * Makes a view for a context.
 */
public interface ViewFactory {
    View createView(Context context);
}
