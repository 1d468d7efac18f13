/*
 * Sets a view's visibility, doing nothing when the view is null.
 */
package com.view.common.utils.ext

import android.view.View

object ViewUtils {
    @JvmStatic
    fun setVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }
}
