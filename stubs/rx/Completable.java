// Stands in for the rx library's Completable (rx.Completable): only its subscriber type is called.
package rx;

import app.Subscription;

public final class Completable {

    private Completable() {
    }

    /** Receives the subscription, then completion or an error. */
    public interface CompletableSubscriber {
        void onSubscribe(Subscription d);

        void onCompleted();

        void onError(Throwable e);
    }
}
