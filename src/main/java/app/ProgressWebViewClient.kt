/*
 * Mirrors web page loading in a progress bar: it shows the bar when a page starts, sets its value
 * as progress arrives, then hides it and calls the optional onEnd callback when the page finishes.
 */
package app

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import com.view.common.utils.ext.ViewUtils

class ProgressWebViewClient(
        progressBar: ProgressBar,
        onEnd: (() -> Unit)? = null):WebViewClientCallbacks{
    var progressBar = progressBar

    val onEnd:(() -> Unit)? = onEnd

    init {
        // With max set to 100, a progress value of 40 fills the bar to 40 percent.
        progressBar.max = 100
    }

    override fun updateProgress(finish: Boolean, progress: Int) {
        progressBar.progress = progress
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        ViewUtils.setVisibility(progressBar, View.GONE)
        onEnd?.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        ViewUtils.setVisibility(progressBar, View.VISIBLE)
    }
}
