/*
 * Covers several helpers: DebugFlags parsing of a system property, a JobHandle that detaches from
 * its job, indicator geometry, a WebViewClient that drives a ProgressBar, MergedType candidate
 * narrowing over javassist types, and ByteEncoder output read back through a FlatBuffers Table.
 * DebugFlags is loaded in fresh class loaders so its static initializer reruns for each property
 * value. The javassist fixtures are shared static fields, and each MergedType is built fresh
 * through merged.
 */
package app;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ProgressBar;
import com.google.flatbuffers.Table;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedHashMap;
import java.util.Map;
import javassist.CtClass;
import javassist.bytecode.analysis.Type;
import kotlin.Unit;
import kotlinx.coroutines.JobSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class KotlinHelpersAndTypesTest {

    // DebugFlags reads the property once per class load
    private static boolean flag(String value, String getter) throws Exception {
        System.setProperty(DebugFlags.DEBUG_PROPERTY_NAME, value);
        // The loader has a null parent and only the compiled app classes plus the Kotlin runtime
        // on its path, so app.DebugFlags is defined anew instead of coming from the test's class
        // loader.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {new File("target/classes").toURI().toURL(),
                Unit.class.getProtectionDomain().getCodeSource().getLocation()}, null)) {
            // Passing true to forName runs static initialization here, so a bad value surfaces as
            // ExceptionInInitializerError; the getter is static and is invoked with a null
            // receiver.
            return (Boolean) Class.forName("app.DebugFlags", true, loader).getMethod(getter).invoke(null);
        } finally {
            // Clearing in finally keeps the property from leaking into later loads or other tests,
            // even when initialization throws.
            System.clearProperty(DebugFlags.DEBUG_PROPERTY_NAME);
        }
    }

    @Test
    public void debugFlagsFollowTheSystemProperty() throws Exception {
        assertTrue(flag("", "isDebugMode"));
        // "on" enables recovery, while "auto" leaves debug mode off.
        assertTrue(flag("on", "isRecoveryEnabled"));
        assertFalse(flag("auto", "isDebugMode"));
        try {
            flag("maybe", "isDebugMode");
            fail();
        } catch (ExceptionInInitializerError e) {
            // Any other value fails class initialization, and the cause's message ends with the
            // rejected value.
            assertTrue(e.getCause().getMessage().endsWith("has unrecognized value 'maybe'"));
        }
        DebugFlags.getCounter().set(5);
        DebugFlags.resetCounter();
        // resetCounter sets the counter back to zero from 5.
        assertEquals(0, DebugFlags.getCounter().get());
    }

    @Test
    public void jobHandleRemovesItselfWhenDisposed() {
        JobSupport job = new JobSupport();
        // The anonymous subclass makes the handle concrete; the test adds it to job.handles
        // itself, and dispose must take it out again.
        JobHandle<JobSupport> handle = new JobHandle<JobSupport>(job) { };
        job.handles.add(handle);
        assertTrue(handle.isActive());
        assertNull(handle.getList());
        handle.dispose();
        assertTrue(job.handles.isEmpty());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void indicatorMath() {
        assertEquals(23f, IndicatorMath.INSTANCE.getIndicatorX(new IndicatorOptions(4f, 2f), 10f, 3), 0f);
        // With xhdpi (density 2), 1.3 dp is 2.6 px and the result is 3, so the conversion does not
        // truncate.
        assertEquals(3, IndicatorMath.dpToPx(1.3f));
    }

    @Test
    public void progressBarFollowsThePage() {
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null,
                android.R.attr.progressBarStyleHorizontal);
        boolean[] ended = {false};
        // The page-end callback is a Kotlin function type, so the lambda has to return
        // Unit.INSTANCE.
        ProgressWebViewClient client = new ProgressWebViewClient(bar, () -> {
            ended[0] = true;
            return Unit.INSTANCE;
        });
        // The maximum is 100, so progress values read as percentages.
        assertEquals(100, bar.getMax());
        bar.setVisibility(View.GONE);
        client.onPageStarted(null, "u", null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Page start shows the hidden bar; with false as its first argument, updateProgress sets
        // the bar to the given value, 40 here.
        client.updateProgress(false, 40);
        assertEquals(40, bar.getProgress());
        client.onPageFinished(null, "u");
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(ended[0]);
    }

    /**
     * Fixtures: I0 to I3 are interfaces, with I1 built on I0; Both extends Base with I1 and I2,
     * One with I1 only, None with neither.
     */
    static final CtClass I0 = new CtClass("I0", true, null), I1 = new CtClass("I1", true, null, I0);
    static final CtClass I2 = new CtClass("I2", true, null), I3 = new CtClass("I3", true, null), BASE = new CtClass("Base", null);
    static final Type BOTH = Type.get(new CtClass("Both", BASE, I1, I2));
    static final Type ONE = Type.get(new CtClass("One", BASE, I1));
    static final Type NONE = Type.get(new CtClass("None", BASE));

    /**
     * Candidates are keyed by class name in insertion order, which fixes the order toString
     * prints; fallback may be null.
     */
    static MergedType merged(Type fallback, CtClass... classes) {
        Map map = new LinkedHashMap();
        for (CtClass c : classes) map.put(c.getName(), c);
        return new MergedType(map, fallback);
    }

    @Test
    public void mergingWithClassTypesKeepsSharedCandidates() {
        MergedType m = merged(null, I1, I2, I3);
        // Both implements I1 and I2, so merging it drops I3, keeps the same instance and raises
        // the changed flag once; popChanged reads and clears it.
        assertSame(m, m.merge(BOTH));
        assertTrue(m.popChanged());
        assertFalse(m.popChanged());
        // One implements only I1, so a single candidate remains and merge returns it as a plain
        // Type.
        assertEquals(Type.get(I1), m.merge(ONE));
        // When no candidate is shared, as with None, the result is Type.OBJECT without a fallback,
        // or the fallback type Base with one; toString marks the fallback with an asterisk.
        assertEquals(Type.OBJECT, merged(null, I1, I2).merge(NONE));
        MergedType withFallback = merged(Type.get(BASE), I1, I2);
        assertEquals("{I1, I2, *Base}", withFallback.toString());
        assertEquals(Type.get(BASE), withFallback.merge(NONE));
    }

    @Test
    public void linkedMergedTypesNarrowTogetherByAbsorbing() {
        MergedType m = merged(null, I1, I2), linked = merged(null, I1, I2, I3);
        // Merging two MergedTypes returns the receiver and links them, so later absorbs narrow
        // both.
        assertSame(m, m.merge(linked));
        assertTrue(m.absorb(BOTH));
        // None shares no candidate, so absorb returns false, and the later absorb of One still
        // narrows both sets to I1.
        assertFalse(m.absorb(NONE));
        assertTrue(m.absorb(ONE));
        assertEquals("I1", m.toString());
        assertSame(I1, linked.getCtClass());
        // A Type for I0 accepts a MergedType of I1 and I2.
        assertTrue(Type.get(I0).isAssignableFrom(merged(null, I1, I2)));
    }

    /**
     * Reads straight from the builder's finished buffer; for a root table the stored root offset
     * is followed here, while for a root vector bb_pos stays on that offset and __vector follows
     * it.
     */
    static final class Reader extends Table {
        Reader(TableBuilder builder, boolean table) {
            bb = builder.dataBuffer();
            __reset(table ? __indirect(bb.position()) : bb.position(), bb);
        }

        /**
         * Vtable entries start after the two 2-byte size fields and take 2 bytes each, so slot 0
         * sits at 4 and slot 1 at 6; the value lies at the table position plus the stored offset.
         */
        int field(int slot, boolean isByte) {
            int at = bb_pos + __offset(4 + 2 * slot);
            return isByte ? bb.get(at) : bb.getInt(at);
        }

        byte[] bytes() {
            // __vector_len(0) and __vector(0) follow the root offset at bb_pos to the length
            // prefix and to the first byte.
            byte[] out = new byte[__vector_len(0)];
            bb.position(__vector(0));
            bb.get(out);
            return out;
        }
    }

    @Test
    public void recordAndBytesReadBack() {
        TableBuilder builder = new TableBuilder();
        // writeRecord must put the byte in slot 0 and the int in slot 1, as the reads below
        // expect.
        builder.finish(ByteEncoder.writeRecord(builder, (byte) 7, 42));
        Reader r = new Reader(builder, true);
        assertEquals(7, r.field(0, true));
        assertEquals(42, r.field(1, false));
        builder = new TableBuilder();
        byte[] bytes = {1, -2, 3};
        builder.finish(ByteEncoder.writeBytes(builder, bytes));
        // Signed bytes such as -2 must come back unchanged.
        assertArrayEquals(bytes, new Reader(builder, false).bytes());
    }
}
