package rx.internal.operators;

import app.StreamSubscriber;
import app.Subscription;
import app.Action;

import java.util.concurrent.atomic.AtomicInteger;

import rx.OooO0OO;
import rx.observers.OooO0o;

/**
 * Subscribes each incoming subscriber to the connectable source and connects the
 * source once the specified number of subscribers subscribed to it.
 * 
 * @param <T>
 *            the value type
 * 
 */
public final class OnSubscribeAutoConnect<T> extends AtomicInteger implements OooO0OO.OooO00o<T> {
    public final int numberOfSubscribers;
    public final Action<? super Subscription> connection;
    public final rx.observables.OooO0OO<? extends T> source;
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
    public OnSubscribeAutoConnect(rx.observables.OooO0OO<? extends T> source,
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
        source.o00ooOO0(OooO0o.OooO0o(child));
        if (incrementAndGet() == numberOfSubscribers) {
            source.o0O00o0O(connection);
        }
    }
}
