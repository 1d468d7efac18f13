// Stands in for the rx library's hooks, written from its callers.
package rx.plugins;

import app.Action;
import app.Func1;
import rx.Observable;

public final class RxJavaHooks {

    /** When set, replaces the operator of each lift. */
    @SuppressWarnings("rawtypes")
    public static volatile Func1<Observable.Operator, Observable.Operator> onObservableLift;
    /** When set, gets every error the streams report; else they go nowhere. */
    public static volatile Action<Throwable> onError;

    private RxJavaHooks() {
    }

    /** The lift hook: the operator itself unless a hook is set. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <R, T> Observable.Operator<R, T> onObservableLift(Observable.Operator<R, T> operator) {
        Func1<Observable.Operator, Observable.Operator> f = onObservableLift;
        return f == null ? operator : f.call(operator);
    }

    /** The error hook. */
    public static void onError(Throwable e) {
        Action<Throwable> f = onError;
        if (f != null) {
            f.call(e);
        }
    }
}
