package app;

import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;

/** Tells errors a stream may report from those that must go up the stack (also a subscriber's own failed onError or onCompleted). */
public final class FatalErrors {

    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError || t instanceof ThreadDeath || t instanceof LinkageError) {
            throw (Error) t;
        }
        if (t instanceof OnErrorFailedException || t instanceof OnCompletedFailedException) {
            throw (RuntimeException) t;
        }
    }

    /** Rethrows a fatal error, else hands it to the observer's onError. */
    public static void report(Throwable t, Observer<?> o) {
        throwIfFatal(t);
        o.onError(t);
    }
}
