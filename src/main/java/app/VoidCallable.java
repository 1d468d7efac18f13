package app;

/**
 * A piece of work with no result.
 */
public interface VoidCallable {
    void call();
}
