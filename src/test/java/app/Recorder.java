/*
 * A test subscriber for Observable and Completable paths that appends each callback's value, or a
 * marker string, to events in arrival order, then throws any pending fail.
 */
package app;

import java.util.ArrayList;
import java.util.List;
import rx.Completable;
import rx.Observable;

/** Records what it gets; throws fail once from the next call. */
public class Recorder<T> extends StreamSubscriber<T> implements Completable.CompletableSubscriber {
    public final List<Object> events = new ArrayList<>();
    public RuntimeException fail;

    public static <T> Observable<T> just(T value) {
        // Emits the one value and completes synchronously, inside the subscribe call.
        return new Observable<T>(s -> { s.onNext(value); s.onCompleted(); });
    }

    private void record(Object o) {
        events.add(o);
        // Clearing fail before the throw means a callback made while this exception is handled
        // records normally.
        RuntimeException f = fail;
        fail = null;
        if (f != null) throw f;
    }

    @Override public void onStart() { record("start"); }
    @Override public void onNext(T t) { record(t); }
    @Override public void onError(Throwable e) { record(e); }
    @Override public void onCompleted() { record("done"); }
    @Override public void onSubscribe(Subscription s) { record(s); }
}
