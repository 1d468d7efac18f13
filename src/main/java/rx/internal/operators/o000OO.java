package rx.internal.operators;

import app.Producer;
import app.StreamSubscriber;
import app.WrappingSubscriber;
import app.FatalErrors;

import java.util.ArrayList;
import java.util.List;

import rx.observers.OooO0o;

/**
 * Buffers elements of the source observable between the subsequent emissions of the closing
 * observable.
 * 
 * @param <T>
 *            the buffered value type
 * @param <TClosing>
 *            the value type of the closing signal
 */
public final class o000OO<T, TClosing> implements rx.OooO0OO.OooO0OO<List<T>, T> {
    public final Producer<? extends rx.OooO0OO<? extends TClosing>> o00oOooo;
    public final int o00oo00O;
    /**
     * Constructor which creates a closing observable for each subscriber.
     * @param closingFactory used to create new instances of closing observables which close the previous slice emitted to downstream.
     * @param bufferSize the initial capacity of each buffer slice
     */
    public o000OO(final Producer<? extends rx.OooO0OO<? extends TClosing>> closingFactory, int bufferSize) {
        this.o00oOooo = closingFactory;
        this.o00oo00O = bufferSize;
    }
    /**
     * Constructor which reuses the closing observable between subsequent buffer slices.
     * @param closing the observable which closes the previous buffer slice emitted to the downstream.
     * @param bufferSize the initial capacity of each buffer slice
     */
    public o000OO(final rx.OooO0OO<? extends TClosing> closing, int bufferSize) {
        this.o00oOooo = new Producer<rx.OooO0OO<? extends TClosing>>() {
            @Override
            public rx.OooO0OO<? extends TClosing> call() {
                return closing;
            }
        };
        this.o00oo00O = bufferSize;
    }
    @Override
    public StreamSubscriber<? super T> call(
            final StreamSubscriber<? super List<T>> subscriber) {
        rx.OooO0OO<? extends TClosing> closings;
        try {
            closings = o00oOooo.call();
        } catch (Throwable e) {
            FatalErrors.report(e, subscriber);
            return OooO0o.OooO0Oo();
        }
        final OooO0OO bufferSubscriber = new OooO0OO(new WrappingSubscriber(subscriber));
        
        StreamSubscriber<TClosing> closingSubscriber = new StreamSubscriber<TClosing>() {

            @Override
            public void onCompleted() {
                bufferSubscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                bufferSubscriber.onError(e);
            }

            @Override
            public void onNext(TClosing o) {
                bufferSubscriber.OooO0oO();
            }
            
        };
        subscriber.add(closingSubscriber);
        subscriber.add(bufferSubscriber);
        
        closings.o00ooOO0(closingSubscriber);
        
        return bufferSubscriber;
    }
    
    public final class OooO0OO extends StreamSubscriber<T> {
        public final StreamSubscriber<? super List<T>> o00oo0O;
        public List<T> o00oo0Oo;
        
        public boolean o00oo0o0;
        
        public OooO0OO(StreamSubscriber<? super List<T>> child) {
            this.o00oo0O = child;
            this.o00oo0Oo = new ArrayList<T>(o00oo00O);
        }
        
        @Override
        public void onNext(T t) {
            synchronized (this) {
                if (o00oo0o0) {
                    return;
                }
                o00oo0Oo.add(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            synchronized (this) {
                if (o00oo0o0) {
                    return;
                }
                o00oo0o0 = true;
                o00oo0Oo = null;
            }
            o00oo0O.onError(e);
            unsubscribe();
        }

        @Override
        public void onCompleted() {
            try {
                List<T> list;
                synchronized (this) {
                    if (o00oo0o0) {
                        return;
                    }
                    o00oo0o0 = true;
                    list = o00oo0Oo;
                    o00oo0Oo = null;
                }
                o00oo0O.onNext(list);
            } catch (Throwable e) {
                FatalErrors.report(e, o00oo0O);
                return;
            }
            
            o00oo0O.onCompleted();
            unsubscribe();
        }
        
        public void OooO0oO() {
            List<T> list;
            
            synchronized (this) {
                if (o00oo0o0) {
                    return;
                }
                
                list = o00oo0Oo;
                o00oo0Oo = new ArrayList<T>(o00oo00O);
            }
            try {
                o00oo0O.onNext(list);
            } catch (Throwable e) {
                unsubscribe();
                synchronized (this) {
                    if (o00oo0o0) {
                        return;
                    }
                    o00oo0o0 = true;
                }
                FatalErrors.report(e, o00oo0O);
            }
        }
    }
}
