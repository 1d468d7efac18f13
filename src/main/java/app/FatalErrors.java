package app;

/** Tells errors a stream may report from those that must go up the stack. */
public final class FatalErrors {

    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError || t instanceof ThreadDeath || t instanceof LinkageError) {
            throw (Error) t;
        }
    }

    /** Rethrows a fatal error, else hands it to the observer's onError. */
    public static void report(Throwable t, Observer<?> o) {
        throwIfFatal(t);
        o.onError(t);
    }
}
