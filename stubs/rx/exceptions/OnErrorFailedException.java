// Stands in for the rx library's OnErrorFailedException (rx.exceptions): a subscriber's onError threw.
package rx.exceptions;

public final class OnErrorFailedException extends RuntimeException {

    public OnErrorFailedException(Throwable e) {
        super(e);
    }
}
