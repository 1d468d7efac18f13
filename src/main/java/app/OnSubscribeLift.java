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
    public void call(Subscriber<? super R> o) {
        try {
            Func1 st = (Func1) RxJavaHooks.Oooo0o(operator);

            Subscriber st2 = (Subscriber) st.call(o);

            try {
                st2.onStart();

                ((Action1) source).call(st2);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                ((Observer) st2).onError(e);
            }
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            ((Observer) o).onError(e);
        }
    }
}
