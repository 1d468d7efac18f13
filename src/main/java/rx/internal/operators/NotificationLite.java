package rx.internal.operators;

/** Wraps values for queues that hold no null: null becomes a marker and back. */
public final class NotificationLite<T> {

    private static final NotificationLite<Object> INSTANCE = new NotificationLite<Object>();
    private static final Object NULL = new Object();

    @SuppressWarnings("unchecked")
    public static <T> NotificationLite<T> instance() {
        return (NotificationLite<T>) INSTANCE;
    }

    public Object next(T value) {
        return value == null ? NULL : value;
    }

    @SuppressWarnings("unchecked")
    public T getValue(Object o) {
        return o == NULL ? null : (T) o;
    }
}
