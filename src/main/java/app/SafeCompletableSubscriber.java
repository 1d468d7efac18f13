/*
 * Wraps a Completable subscriber so at most one terminal signal reaches it, guarded by done.
 * Exceptions thrown by the downstream are rethrown wrapped in Rx failure exceptions.
 */
package app;

import rx.Completable;
import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.plugins.RxJavaHooks;

@Experimental
public final class SafeCompletableSubscriber implements Completable.CompletableSubscriber, Subscription {

    public final Completable.CompletableSubscriber downstream;

    public Subscription upstream;

    public boolean done;

    public SafeCompletableSubscriber(Completable.CompletableSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription c) {
        this.upstream = c;
        // upstream is stored before downstream sees this wrapper, so it can already unsubscribe.
        // If downstream throws, the upstream is cancelled and the error becomes the terminal
        // signal.
        try {
            downstream.onSubscribe(this);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            c.unsubscribe();
            onError(ex);
        }
    }

    @Override
    public boolean isUnsubscribed() {
        // This and unsubscribe need onSubscribe to have set upstream first.
        return done || upstream.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        upstream.unsubscribe();
    }

    @Override
    public void onCompleted() {
        if (done) {
            return;
        }
        done = true;
        try {
            downstream.onCompleted();
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            throw new OnCompletedFailedException(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The hook sees every error, including ones arriving after termination, which are then
        // dropped.
        RxJavaHooks.onError(e);
        if (done) {
            return;
        }
        done = true;
        try {
            downstream.onError(e);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            throw new OnErrorFailedException(new CompositeException(e, ex));
        }
    }
}
