package app;

/** A one-argument action. */
public interface Action<T> {
    void call(T t);
}
