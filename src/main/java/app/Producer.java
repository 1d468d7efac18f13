package app;

/** A factory: makes a value on each call. */
public interface Producer<R> {
    R call();
}
