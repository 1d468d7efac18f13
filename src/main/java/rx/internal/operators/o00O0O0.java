package rx.internal.operators;

import app.StreamSubscriber;

import java.util.ArrayDeque;
import java.util.Deque;

import rx.OooO0OO;

/**
 * Returns an observable sequence that skips the last count elements of
 * the source sequence.
 * 
 * @param <T> the value type of the observables
 */
public class o00O0O0<T> implements OooO0OO.OooO0OO<T, T> {

    public final int o00oOooo;

    public o00O0O0(int count) {
        if (count < 0) {
            throw new IndexOutOfBoundsException("count could not be negative");
        }
        this.o00oOooo = count;
    }

    @Override
    public StreamSubscriber<? super T> call(final StreamSubscriber<? super T> subscriber) {
        return new StreamSubscriber<T>(subscriber) {

            private final NotificationLite<T> o00oo0O = NotificationLite.OooO0o();
            private final Deque<Object> o00oo0Oo = new ArrayDeque<Object>();
            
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
                if (o00O0O0.this.o00oOooo == 0) {
                    // With a count of 0 nothing is held back, so the value is passed on directly without going through the deque.
                    subscriber.onNext(value);   
                    return;
                }
                if (o00oo0Oo.size() == o00O0O0.this.o00oOooo) {
                    subscriber.onNext(o00oo0O.OooO0o0(o00oo0Oo.removeFirst()));
                } else {
                    // Do not request when poll
                    request(1L);
                }
                o00oo0Oo.offerLast(o00oo0O.OooOO0o(value));
            }
        };
    }
}
