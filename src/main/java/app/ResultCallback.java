package app;

/**
 * The answer of a backend call, on the main thread: status 0 with data, or non-zero with a message.
 */
public interface ResultCallback<T> {
    void onCallback(int status, String msg, T data);
}
