// Stands in for the rx library's Observable, written from its callers.
package rx

import app.Action
import app.Func1
import app.StreamSubscriber

/** An observable made from an OnSubscribe. */
open class Observable<T>(private val onSubscribe: OnSubscribe<T>) {

    /** OnSubscribe: called with each subscriber. */
    interface OnSubscribe<T> : Action<StreamSubscriber<in T>>

    /** Operator: turns the downstream subscriber into one for the source. */
    interface Operator<R, T> : Func1<StreamSubscriber<in R>, StreamSubscriber<in T>>

    /** Subscribes without wrapping the subscriber. */
    fun unsafeSubscribe(subscriber: StreamSubscriber<in T>) {
        subscriber.onStart()
        onSubscribe.call(subscriber)
    }
}
