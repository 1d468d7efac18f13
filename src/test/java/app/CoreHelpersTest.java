/*
 * Checks the Preconditions helpers and AbstractKeyedElement, which is built over a base key and
 * casts elements through a supplied function. Good values must come back unchanged, while failing
 * checks throw NullPointerException or IllegalArgumentException carrying the given message. Elem
 * is a minimal CoroutineContext element whose key is the shared BASE, serving both as the base key
 * and as the element to cast.
 */
package app;

import static org.junit.Assert.*;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    @Test
    public void preconditionsThrowWithMessageAndPassGoodValues() {
        assertEquals("x", Preconditions.requireNonNull("x"));
        assertEquals("y", Preconditions.requireNonNullWithMessage("y", "m"));
        Preconditions.checkArgument(true);
        Preconditions.checkArgumentWithMessage(true, "m");
        Preconditions.requireNonNulls("a", 1);
        assertEquals("missing", assertThrows(NullPointerException.class, () -> Preconditions.requireNonNullWithMessage(null, "missing")).getMessage());
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgumentWithMessage(false, "bad")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false));
        // A null in the second position also throws, so the check covers more than the first
        // argument.
        assertThrows(NullPointerException.class, () -> Preconditions.requireNonNulls("a", null));
    }

    /**
     * Returns BASE as its key and folds by applying the operation once to itself; get yields null,
     * minusKey the empty context, and plus the other context.
     */
    static final class Elem implements CoroutineContext.Element {
        static final CoroutineContext.Key<Elem> BASE = new CoroutineContext.Key<Elem>() { };
        @Override public CoroutineContext.Key<?> getKey() { return BASE; }
        @Override public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> op) { return op.invoke(initial, this); }
        @Override public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) { return null; }
        @Override public CoroutineContext minusKey(CoroutineContext.Key<?> key) { return EmptyCoroutineContext.INSTANCE; }
        @Override public CoroutineContext plus(CoroutineContext context) { return context; }
    }

    @Test
    public void keyedElementMatchesItselfAndItsBaseKey() {
        // The cast function returns the element only when it is an Elem, so tryCast on key yields
        // the same instance, while sub's function always gives null.
        AbstractKeyedElement<Elem, Elem> key = new AbstractKeyedElement<Elem, Elem>(Elem.BASE,
                e -> e instanceof Elem ? (Elem) e : null) { };
        AbstractKeyedElement<Elem, Elem> sub = new AbstractKeyedElement<Elem, Elem>(key, e -> null) { };
        assertTrue(key.isSubKey(key));
        assertTrue(key.isSubKey(Elem.BASE));
        // sub is built over key, yet isSubKey holds for BASE and not for key.
        assertTrue(sub.isSubKey(Elem.BASE));
        assertFalse(sub.isSubKey(key));
        Elem elem = new Elem();
        assertSame(elem, key.tryCast(elem));
        assertNull(sub.tryCast(elem));
    }
}
