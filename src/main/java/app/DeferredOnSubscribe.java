/*
 * Defers creating an Observable until subscription time: each call asks the producer for a fresh
 * Observable and subscribes the incoming subscriber to it.
 */
package app;

import rx.Observable;
import rx.observers.Subscribers;

public final class DeferredOnSubscribe<T> implements Observable.OnSubscribe<T> {

    public final Producer<? extends Observable<? extends T>> source;

    /**
     * Constructor.
     *
     * @param source observable factory
     */
    public DeferredOnSubscribe(Producer<? extends Observable<? extends T>> source) {
        this.source = source;
    }

    @Override
    public void call(StreamSubscriber<? super T> s) {
        Observable<? extends T> target;

        try {
            target = source.call();
        } catch (Throwable t) {
            // A throw from the producer is passed to FatalErrors.report with the subscriber, and
            // no subscription is made.
            FatalErrors.report(t, s);
            return;
        }

        target.unsafeSubscribe(Subscribers.wrap(s));
    }
}
