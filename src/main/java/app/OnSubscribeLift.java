/*
 * Subscribes through an operator: the downstream subscriber goes through the operator returned by
 * RxJavaHooks.onObservableLift to get an upstream subscriber, which is started and then handed to
 * source.
 */
package app;

import rx.Observable;
import rx.plugins.RxJavaHooks;

public final class OnSubscribeLift<T, R> implements Observable.OnSubscribe<R> {

    public final Observable.OnSubscribe<T> source;
    public final Observable.Operator<? extends R, ? super T> operator;

    public OnSubscribeLift(Observable.OnSubscribe<T> source, Observable.Operator<? extends R, ? super T> operator) {
        this.source = source;
        this.operator = operator;
    }

    @Override
    public void call(StreamSubscriber<? super R> o) {
        try {
            StreamSubscriber<? super T> st = RxJavaHooks.onObservableLift(operator).call(o);

            // Failures of onStart or source go to the operator's subscriber. Failures of the
            // operator, or of that onError call, reach o.
            try {
                st.onStart();

                source.call(st);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                st.onError(e);
            }
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            o.onError(e);
        }
    }
}
