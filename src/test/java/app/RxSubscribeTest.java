/*
 * Checks three RxJava 1 subscription wrappers with Recorder as downstream: DeferredOnSubscribe,
 * which calls a factory on each subscription; OnSubscribeLift, which wraps the downstream through
 * an operator; and SafeCompletableSubscriber. A throwing source or factory must turn into onError,
 * while a downstream that throws while handling a terminal event yields OnErrorFailedException or
 * OnCompletedFailedException. RxJavaHooks fields are set only around the calls they affect and
 * reset to null afterwards.
 */
package app;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.exceptions.*;
import rx.plugins.RxJavaHooks;

@RunWith(RobolectricTestRunner.class)
public class RxSubscribeTest {
    static final RuntimeException BOOM = new RuntimeException();

    @Test
    public void deferred() {
        Recorder<Integer> r = new Recorder<>();
        new DeferredOnSubscribe<Integer>(() -> Recorder.just(5)).call(r);
        // A throwing factory becomes onError on the same subscriber, after the first deferred
        // value and its completion.
        new DeferredOnSubscribe<Integer>(() -> { throw BOOM; }).call(r);
        assertEquals(asList(5, "done", BOOM), r.events);
        // StackOverflowError is not turned into onError; it reaches the caller.
        assertThrows(StackOverflowError.class,
                () -> new DeferredOnSubscribe<Integer>(() -> { throw new StackOverflowError(); }).call(r));
    }

    @Test
    public void lift() {
        Recorder<Integer> up = new Recorder<>();
        Recorder<String> down = new Recorder<>();
        // The operator receives the downstream and returns up; up is started before the source
        // emits 1 into it.
        new OnSubscribeLift<Integer, String>(s -> s.onNext(1), d -> { assertSame(down, d); return up; }).call(down);
        // A throwing source sends its error to the lifted subscriber up, after up's start; a
        // throwing operator instead sends it to down.
        new OnSubscribeLift<Integer, String>(s -> { throw BOOM; }, d -> up).call(down);
        new OnSubscribeLift<Integer, String>(s -> s.onNext(1), d -> { throw BOOM; }).call(down);
        assertEquals(asList("start", 1, "start", BOOM), up.events);
        assertEquals(asList(BOOM), down.events);

        Recorder<Integer> hooked = new Recorder<>();
        // The hook replaces the operator, so the source emits into hooked.
        RxJavaHooks.onObservableLift = op -> d -> hooked;
        new OnSubscribeLift<Integer, String>(s -> s.onNext(2), d -> up).call(down);
        RxJavaHooks.onObservableLift = null;
        assertEquals(asList("start", 2), hooked.events);

        Recorder<Integer> failing = new Recorder<>();
        // When the lifted subscriber's onError itself throws OnErrorFailedException, that
        // exception escapes from call after BOOM was recorded.
        assertThrows(OnErrorFailedException.class, () -> new OnSubscribeLift<Integer, Integer>(
                s -> { failing.fail = new OnErrorFailedException(BOOM); throw BOOM; }, d -> d).call(failing));
        assertEquals(asList("start", BOOM), failing.events);
    }

    @Test
    public void safeCompletable() {
        Recorder<Object> down = new Recorder<>(), up = new Recorder<>(), hook = new Recorder<>();
        RxJavaHooks.onError = hook::onError;
        SafeCompletableSubscriber s = new SafeCompletableSubscriber(down);
        // The downstream receives the wrapper itself as its subscription; after onCompleted, a
        // later onError is not forwarded and goes to RxJavaHooks.onError instead.
        s.onSubscribe(up);
        s.onCompleted();
        s.onError(BOOM);
        RxJavaHooks.onError = null;
        assertEquals(asList(s, "done"), down.events);
        assertEquals(asList(BOOM), hook.events);

        down.fail = BOOM;
        // A throwing downstream onCompleted is wrapped in OnCompletedFailedException with that
        // exception as cause.
        assertSame(BOOM, assertThrows(OnCompletedFailedException.class,
                new SafeCompletableSubscriber(down)::onCompleted).getCause());
        RuntimeException first = new RuntimeException();
        down.fail = BOOM;
        // A throwing downstream onError gives OnErrorFailedException whose cause is a
        // CompositeException of the original error and then the new one.
        Throwable c = assertThrows(OnErrorFailedException.class,
                () -> new SafeCompletableSubscriber(down).onError(first)).getCause();
        assertEquals(asList(first, BOOM), ((CompositeException) c).getExceptions());

        down.fail = BOOM;
        // A downstream throwing from onSubscribe gets the upstream unsubscribed and receives the
        // exception through onError, the last recorded event.
        new SafeCompletableSubscriber(down).onSubscribe(up);
        assertTrue(up.isUnsubscribed());
        assertSame(BOOM, down.events.get(down.events.size() - 1));
    }
}
