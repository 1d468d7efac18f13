package app;

/**
 * Work that is handed on to run.
 */
public interface Dispatchable {
    void dispatch();
}
