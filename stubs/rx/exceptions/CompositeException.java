// Stands in for the rx library's CompositeException (rx.exceptions): several errors as one.
package rx.exceptions;

import java.util.Arrays;
import java.util.List;

public final class CompositeException extends RuntimeException {

    private final List<Throwable> exceptions;

    public CompositeException(Throwable... exceptions) {
        super(exceptions.length + " exceptions occurred");
        this.exceptions = Arrays.asList(exceptions);
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }
}
