// Stands in for the obfuscated rx library's hooks (rx.plugins.RxJavaHooks), written from its callers.
package rx.plugins;

import app.Action;
import app.Func1;
import rx.OooO0OO;

public final class RxJavaHooks {

    /** When set, replaces the operator of each lift. */
    @SuppressWarnings("rawtypes")
    public static volatile Func1<OooO0OO.OooO0OO, OooO0OO.OooO0OO> onObservableLift;
    /** When set, gets every error the streams report; else they go nowhere. */
    public static volatile Action<Throwable> onError;

    private RxJavaHooks() {
    }

    /** The lift hook: the operator itself unless a hook is set. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <R, T> OooO0OO.OooO0OO<R, T> Oooo0o(OooO0OO.OooO0OO<R, T> operator) {
        Func1<OooO0OO.OooO0OO, OooO0OO.OooO0OO> f = onObservableLift;
        return f == null ? operator : f.call(operator);
    }

    /** The error hook. */
    public static void Oooo0(Throwable e) {
        Action<Throwable> f = onError;
        if (f != null) {
            f.call(e);
        }
    }
}
