/*
 * Shows a short toast through the application context, so AppContext must be set and the calling
 * thread needs a looper.
 */
package app;

import android.widget.Toast;

public final class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }
}
