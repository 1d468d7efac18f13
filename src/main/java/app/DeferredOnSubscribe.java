package app;

import rx.OooO0OO;
import rx.observers.OooO0o;

public final class DeferredOnSubscribe<T> implements OooO0OO.OooO00o<T> {

    public final Producer<? extends OooO0OO<? extends T>> source;

    /**
     * Constructor.
     *
     * @param source observable factory
     */
    public DeferredOnSubscribe(Producer<? extends OooO0OO<? extends T>> source) {
        this.source = source;
    }

    @Override
    public void call(StreamSubscriber<? super T> s) {
        OooO0OO<? extends T> target;

        try {
            target = source.call();
        } catch (Throwable t) {
            FatalErrors.report(t, s);
            return;
        }

        target.o00ooOO0(OooO0o.OooO0o(s));
    }
}
