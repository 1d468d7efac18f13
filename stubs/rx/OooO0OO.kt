// Stands in for the obfuscated rx library's Observable (rx.OooO0OO), written from its callers.
// Kotlin, since Java can't nest a type under its outer type's name (the Operator).
package rx

import app.Action
import app.Func1
import app.StreamSubscriber

/** An observable made from an OnSubscribe. */
open class OooO0OO<T>(private val onSubscribe: OooO00o<T>) {

    /** OnSubscribe: called with each subscriber. */
    interface OooO00o<T> : Action<StreamSubscriber<in T>>

    /** Operator: turns the downstream subscriber into one for the source. */
    interface OooO0OO<R, T> : Func1<StreamSubscriber<in R>, StreamSubscriber<in T>>

    /** Subscribes without wrapping the subscriber. */
    fun o00ooOO0(subscriber: StreamSubscriber<in T>) {
        subscriber.onStart()
        onSubscribe.call(subscriber)
    }
}
