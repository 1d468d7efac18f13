/*
 * Defines a coroutine-context key that matches itself or its root base key, and casts elements
 * with a function supplied by the caller.
 */
package app

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public abstract class AbstractKeyedElement<B : Element, E : B> : Key<E> {

    private val safeCast: (Element) -> E?
    private val topKey: Key<*>

    constructor(baseKey: Key<B>, safeCast: (Element) -> E?) {
        this.safeCast = safeCast
        // Nested keys collapse to the root, so a key built on another such key shares that key's
        // topKey.
        topKey = if (baseKey is AbstractKeyedElement<*, *>) baseKey.topKey else baseKey
    }


    public fun isSubKey(key: Key<*>): Boolean =
        key === this || topKey === key

    public fun tryCast(element: Element): E? = safeCast(element)
}
