package rx.internal.operators;

import app.Producer;
import app.StreamSubscriber;
import app.WrappingSubscriber;
import app.FatalErrors;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.observers.Subscribers;

/**
 * Buffers elements of the source observable between the subsequent emissions of the closing
 * observable.
 * 
 * @param <T>
 *            the buffered value type
 * @param <TClosing>
 *            the value type of the closing signal
 */
public final class OperatorBufferWithSingleObservable<T, TClosing> implements Observable.Operator<List<T>, T> {
    public final Producer<? extends Observable<? extends TClosing>> closingFactory;
    public final int initialCapacity;
    /**
     * Constructor which creates a closing observable for each subscriber.
     * @param closingFactory used to create new instances of closing observables which close the previous slice emitted to downstream.
     * @param bufferSize the initial capacity of each buffer slice
     */
    public OperatorBufferWithSingleObservable(final Producer<? extends Observable<? extends TClosing>> closingFactory, int bufferSize) {
        this.closingFactory = closingFactory;
        this.initialCapacity = bufferSize;
    }
    /**
     * Constructor which reuses the closing observable between subsequent buffer slices.
     * @param closing the observable which closes the previous buffer slice emitted to the downstream.
     * @param bufferSize the initial capacity of each buffer slice
     */
    public OperatorBufferWithSingleObservable(final Observable<? extends TClosing> closing, int bufferSize) {
        this.closingFactory = new Producer<Observable<? extends TClosing>>() {
            @Override
            public Observable<? extends TClosing> call() {
                return closing;
            }
        };
        this.initialCapacity = bufferSize;
    }
    @Override
    public StreamSubscriber<? super T> call(
            final StreamSubscriber<? super List<T>> subscriber) {
        Observable<? extends TClosing> closings;
        try {
            closings = closingFactory.call();
        } catch (Throwable e) {
            FatalErrors.report(e, subscriber);
            return Subscribers.empty();
        }
        final BufferingSubscriber bufferSubscriber = new BufferingSubscriber(new WrappingSubscriber(subscriber));
        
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
                bufferSubscriber.emit();
            }
            
        };
        subscriber.add(closingSubscriber);
        subscriber.add(bufferSubscriber);
        
        closings.unsafeSubscribe(closingSubscriber);
        
        return bufferSubscriber;
    }
    
    public final class BufferingSubscriber extends StreamSubscriber<T> {
        public final StreamSubscriber<? super List<T>> child;
        public List<T> chunk;
        
        public boolean done;
        
        public BufferingSubscriber(StreamSubscriber<? super List<T>> child) {
            this.child = child;
            this.chunk = new ArrayList<T>(initialCapacity);
        }
        
        @Override
        public void onNext(T t) {
            synchronized (this) {
                if (done) {
                    return;
                }
                chunk.add(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
                chunk = null;
            }
            child.onError(e);
            unsubscribe();
        }

        @Override
        public void onCompleted() {
            try {
                List<T> list;
                synchronized (this) {
                    if (done) {
                        return;
                    }
                    done = true;
                    list = chunk;
                    chunk = null;
                }
                child.onNext(list);
            } catch (Throwable e) {
                FatalErrors.report(e, child);
                return;
            }
            
            child.onCompleted();
            unsubscribe();
        }
        
        public void emit() {
            List<T> list;
            
            synchronized (this) {
                if (done) {
                    return;
                }
                
                list = chunk;
                chunk = new ArrayList<T>(initialCapacity);
            }
            try {
                child.onNext(list);
            } catch (Throwable e) {
                unsubscribe();
                synchronized (this) {
                    if (done) {
                        return;
                    }
                    done = true;
                }
                FatalErrors.report(e, child);
            }
        }
    }
}
