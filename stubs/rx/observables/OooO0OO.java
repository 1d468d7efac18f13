// Stands in for the obfuscated rx library's ConnectableObservable (rx.observables.OooO0OO), written from its callers.
package rx.observables;

import app.Action;
import app.StreamSubscriber;
import app.Subscription;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Subscribers wait until connect subscribes once to the source; each value then reaches every subscriber still subscribed. */
public class OooO0OO<T> extends rx.OooO0OO<T> {

    private final rx.OooO0OO<? extends T> source;
    private final List<StreamSubscriber<? super T>> subscribers;

    public OooO0OO(rx.OooO0OO<? extends T> source) {
        this(source, new CopyOnWriteArrayList<StreamSubscriber<? super T>>());
    }

    private OooO0OO(rx.OooO0OO<? extends T> source, List<StreamSubscriber<? super T>> subscribers) {
        super(subscribers::add);
        this.source = source;
        this.subscribers = subscribers;
    }

    /** Connects: hands the connection to the action, then subscribes to the source. */
    public final void o0O00o0O(Action<? super Subscription> connection) {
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
        source.o00ooOO0(hub);
    }
}
