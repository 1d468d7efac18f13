// Stands in for the rx library's ConnectableObservable, written from its callers.
package rx.observables;

import app.Action;
import app.StreamSubscriber;
import app.Subscription;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Subscribers wait until connect subscribes once to the source; each value then reaches every subscriber still subscribed. */
public class ConnectableObservable<T> extends rx.Observable<T> {

    private final rx.Observable<? extends T> source;
    private final List<StreamSubscriber<? super T>> subscribers;

    public ConnectableObservable(rx.Observable<? extends T> source) {
        this(source, new CopyOnWriteArrayList<StreamSubscriber<? super T>>());
    }

    private ConnectableObservable(rx.Observable<? extends T> source, List<StreamSubscriber<? super T>> subscribers) {
        super(subscribers::add);
        this.source = source;
        this.subscribers = subscribers;
    }

    /** Connects: hands the connection to the action, then subscribes to the source. */
    public final void connect(Action<? super Subscription> connection) {
        StreamSubscriber<T> hub = new StreamSubscriber<T>() {
            @Override
            public void onNext(T t) {
                for (StreamSubscriber<? super T> s : subscribers) {
                    if (!s.isUnsubscribed()) {
                        s.onNext(t);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                for (StreamSubscriber<? super T> s : subscribers) {
                    if (!s.isUnsubscribed()) {
                        s.onError(e);
                    }
                }
            }

            @Override
            public void onCompleted() {
                for (StreamSubscriber<? super T> s : subscribers) {
                    if (!s.isUnsubscribed()) {
                        s.onCompleted();
                    }
                }
            }
        };
        connection.call(hub);
        source.unsafeSubscribe(hub);
    }
}
