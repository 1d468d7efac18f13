/*
 * Tests three operators by feeding Recorder subscribers, whose events list holds each value, each
 * error and "done" on completion. Auto-connect connects once, when its subscriber count is
 * reached. Buffer emits a list at each closing signal and on completion, and sends errors on.
 * Skip-last holds back the last n values.
 */
package rx.internal.operators;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import app.Recorder;
import app.StreamSubscriber;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class OperatorsTest {
    /**
     * One shared exception instance, so recorded errors can be compared with assertEquals.
     */
    static final RuntimeException BOOM = new RuntimeException();

    @Test
    public void autoConnect() {
        Recorder<Object> connections = new Recorder<>();
        rx.observables.ConnectableObservable<Integer> source = new rx.observables.ConnectableObservable<>(Recorder.just(7));
        // The callback records each connection. With a count of 3, nothing connects until the
        // third call.
        OnSubscribeAutoConnect<Integer> auto = new OnSubscribeAutoConnect<>(source, 3, connections::onNext);
        Recorder<Integer> a = new Recorder<>(), b = new Recorder<>(), left = new Recorder<>();
        auto.call(a);
        assertTrue(a.events.isEmpty());
        auto.call(left);
        // The third call below still connects, even though this one of the three has unsubscribed,
        // and the unsubscribed recorder receives nothing.
        left.unsubscribe();
        auto.call(b);
        assertEquals(asList(7, "done"), a.events);
        assertEquals(a.events, b.events);
        assertTrue(left.events.isEmpty());
        assertEquals(1, connections.events.size());
        // A count of 0 is rejected when the operator is built.
        assertThrows(IllegalArgumentException.class, () -> new OnSubscribeAutoConnect<>(source, 0, null));
    }

    @Test
    public void buffer() {
        Recorder<List<Integer>> r = new Recorder<>(), e = new Recorder<>();
        StreamSubscriber<?>[] closing = new StreamSubscriber<?>[1];
        // The closing observable keeps its subscriber, so the test can fire closing signals and
        // errors by hand.
        Observable<Object> closings = new Observable<>(s -> closing[0] = s);
        StreamSubscriber<? super Integer> in = new OperatorBufferWithSingleObservable<Integer, Object>(closings, 4).call(r);
        in.onNext(1);
        in.onNext(2);
        // The closing signal flushes [1, 2]. Completion then flushes [3] and is followed by
        // "done".
        closing[0].onNext(null);
        in.onNext(3);
        in.onCompleted();
        assertEquals(asList(asList(1, 2), asList(3), "done"), r.events);

        in = new OperatorBufferWithSingleObservable<Integer, Object>(closings, 4).call(e);
        // The closing error ends this buffer with BOOM, so the input's own onError after it adds
        // nothing. The closing factory that throws gives the second BOOM.
        closing[0].onError(BOOM);
        in.onError(BOOM);
        new OperatorBufferWithSingleObservable<Integer, Object>(() -> { throw BOOM; }, 4).call(e).onNext(1);
        assertEquals(asList(BOOM, BOOM), e.events);
    }

    @Test
    public void skipLast() {
        Recorder<Integer> r = new Recorder<>();
        StreamSubscriber<? super Integer> in = new OperatorSkipLast<Integer>(1).call(r);
        in.onNext(1);
        // Null counts as a value, held back and emitted like any other.
        in.onNext(null);
        in.onNext(3);
        // With n = 1 each value is emitted when the next arrives, so 1 and null come out and 3 is
        // dropped at completion.
        in.onCompleted();
        // With n = 0 values pass straight through, so 4 lands in the same recorder after "done".
        new OperatorSkipLast<Integer>(0).call(r).onNext(4);
        assertEquals(asList(1, null, "done", 4), r.events);
        assertThrows(IndexOutOfBoundsException.class, () -> new OperatorSkipLast<Integer>(-1));
    }
}
