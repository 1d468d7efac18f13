// Stands in for the rx library's subscriber helpers, written from its callers.
package rx.observers;

import app.StreamSubscriber;

public final class Subscribers {

    private Subscribers() {
    }

    /** A subscriber that passes everything on to s and shares its subscriptions. */
    public static <T> StreamSubscriber<T> wrap(final StreamSubscriber<? super T> s) {
        return new StreamSubscriber<T>(s) {
            @Override
            public void onNext(T t) {
                s.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                s.onError(e);
            }

            @Override
            public void onCompleted() {
                s.onCompleted();
            }
        };
    }

    /** A subscriber that ignores what it gets. */
    public static <T> StreamSubscriber<T> empty() {
        return new StreamSubscriber<T>() {
            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }
        };
    }
}
