package app;

/** Passes the calls on to the wrapped subscriber one at a time. */
public final class WrappingSubscriber<T> extends StreamSubscriber<T> {

    private final StreamSubscriber<? super T> actual;

    public WrappingSubscriber(StreamSubscriber<? super T> actual) {
        super(actual);
        this.actual = actual;
    }

    @Override
    public synchronized void onNext(T t) {
        actual.onNext(t);
    }

    @Override
    public synchronized void onError(Throwable e) {
        actual.onError(e);
    }

    @Override
    public synchronized void onCompleted() {
        actual.onCompleted();
    }
}
