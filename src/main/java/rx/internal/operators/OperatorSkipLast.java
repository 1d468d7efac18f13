package rx.internal.operators;

import app.StreamSubscriber;

import java.util.ArrayDeque;
import java.util.Deque;

import rx.Observable;

/**
 * Returns an observable sequence that skips the last count elements of
 * the source sequence.
 * 
 * @param <T> the value type of the observables
 */
public class OperatorSkipLast<T> implements Observable.Operator<T, T> {

    public final int count;

    public OperatorSkipLast(int count) {
        if (count < 0) {
            throw new IndexOutOfBoundsException("count could not be negative");
        }
        this.count = count;
    }

    @Override
    public StreamSubscriber<? super T> call(final StreamSubscriber<? super T> subscriber) {
        return new StreamSubscriber<T>(subscriber) {

            private final NotificationLite<T> notification = NotificationLite.instance();
            private final Deque<Object> deque = new ArrayDeque<Object>();
            
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(T value) {
                if (OperatorSkipLast.this.count == 0) {
                    // With a count of 0 nothing is held back, so the value is passed on directly without going through the deque.
                    subscriber.onNext(value);   
                    return;
                }
                if (deque.size() == OperatorSkipLast.this.count) {
                    subscriber.onNext(notification.getValue(deque.removeFirst()));
                } else {
                    // Do not request when poll
                    request(1L);
                }
                deque.offerLast(notification.next(value));
            }
        };
    }
}
