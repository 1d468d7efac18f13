/*
 * Declares marker annotations and bare types shared across the app: three annotation classes that
 * only tag declarations, empty interfaces and base classes, a dispose handle, a holder of two
 * indicator sizes, and the callbacks through which a web view client reports page loading.
 */
package app

import android.graphics.Bitmap
import android.webkit.WebView
import kotlinx.coroutines.NodeList

/** Marks an annotation class as an API marker. */
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class ApiMarker

/** A function meant only to be inlined. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class InlineOnly

/** Marks a channel type. */
@Target(AnnotationTarget.CLASS)
annotation class Channel

abstract class Node

interface DisposableHandle {
    fun dispose()
}

interface ChildHandle {
    val isActive: Boolean
    val list: NodeList?
}

interface ChannelCloseable

interface ReceiveChannel<E>

interface ReadOnlyProperty<V> {
    interface Getter<V>
}

interface Callback<R>

/**
 * Both sizes default to 0 and stay mutable, so a caller can create an instance empty and fill in
 * the sizes later.
 */
class IndicatorOptions(var indicatorWidth: Float = 0f, var indicatorSpacing: Float = 0f)

interface WebViewClientCallbacks {
    fun updateProgress(finish: Boolean, progress: Int)
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onPageFinished(view: WebView?, url: String?)
}

/**
 * Subclasses can go into an Intent or Bundle as a serializable extra, provided their own fields
 * serialize.
 */
abstract class PartialBase : java.io.Serializable

interface Rule
