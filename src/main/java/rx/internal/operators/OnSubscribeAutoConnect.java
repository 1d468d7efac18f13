package rx.internal.operators;

import app.StreamSubscriber;
import app.Subscription;
import app.Action;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.observables.ConnectableObservable;
import rx.observers.Subscribers;

/**
 * Subscribes each incoming subscriber to the connectable source and connects the
 * source once the specified number of subscribers subscribed to it.
 * 
 * @param <T>
 *            the value type
 * 
 */
public final class OnSubscribeAutoConnect<T> extends AtomicInteger implements Observable.OnSubscribe<T> {
    public final int numberOfSubscribers;
    public final Action<? super Subscription> connection;
    public final ConnectableObservable<? extends T> source;
    /**
     * 
     * @param source
     *            The connectable source to connect and subscribe to.
     * @param numberOfSubscribers
     *            The number of subscribers expected to subscribe to this
     *            source.
     * @param connection
     *            The action that receives the subscription when the source
     *            is connected.
     */
    public OnSubscribeAutoConnect(ConnectableObservable<? extends T> source,
            int numberOfSubscribers,
            Action<? super Subscription> connection) {
        if (numberOfSubscribers <= 0) {
            throw new IllegalArgumentException("numberOfSubscribers > 0 required");
        }
        this.source = source;
        this.numberOfSubscribers = numberOfSubscribers;
        this.connection = connection;
    }
    @Override
    public void call(StreamSubscriber<? super T> child) {
        source.unsafeSubscribe(Subscribers.wrap(child));
        if (incrementAndGet() == numberOfSubscribers) {
            source.connect(connection);
        }
    }
}
