package app;

import rx.OooO0OO;
import rx.plugins.RxJavaHooks;

public final class OnSubscribeLift<T, R> implements OooO0OO.OooO00o<R> {

    public final OooO0OO.OooO00o<T> source;
    public final OooO0OO.OooO0OO<? extends R, ? super T> operator;

    public OnSubscribeLift(OooO0OO.OooO00o<T> source, OooO0OO.OooO0OO<? extends R, ? super T> operator) {
        this.source = source;
        this.operator = operator;
    }

    @Override
    public void call(StreamSubscriber<? super R> o) {
        try {
            Func1 st = (Func1) RxJavaHooks.Oooo0o(operator);

            StreamSubscriber st2 = (StreamSubscriber) st.call(o);

            try {
                st2.onStart();

                ((Action) source).call(st2);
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
