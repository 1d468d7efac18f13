/*
 * Returns the drawable for a resource id, loaded through the context that AppContext.get()
 * returns.
 */
package app.util;

import android.graphics.drawable.Drawable;

import app.AppContext;

public final class IconUtils {

    public static Drawable getDrawable(int res) {
        return AppContext.get().getDrawable(res);
    }
}
