// Stands in for the rx library's OnCompletedFailedException (rx.exceptions): a subscriber's onCompleted threw.
package rx.exceptions;

public final class OnCompletedFailedException extends RuntimeException {

    public OnCompletedFailedException(Throwable e) {
        super(e);
    }
}
