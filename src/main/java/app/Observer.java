package app;

/** Receives a stream's values, then at most one of its end events. */
public interface Observer<T> {
    void onNext(T t);

    void onError(Throwable e);

    void onCompleted();
}
