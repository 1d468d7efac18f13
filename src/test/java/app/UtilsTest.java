/*
 * Checks FileDigest on empty, missing and null input, a Codec round trip, one Logger entry per
 * level in call order, and that SchedulersPlugin takes only one hook until reset. Logger output is
 * read back from Robolectric's ShadowLog. The plugin singleton is reset both before and after its
 * test, so later tests see the default hook.
 */
package app;

import static org.junit.Assert.*;

import android.util.Log;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void fileDigestFailsOnHiddenAlgorithmAndBadInput() throws Exception {
        File file = File.createTempFile("dig", "");
        // An existing empty file yields no digest, and each bad input below makes verifyDigest
        // return false rather than throw.
        assertNull(FileDigest.computeDigest(file));
        assertFalse(FileDigest.verifyDigest("ab", file));
        assertFalse(FileDigest.verifyDigest("", file));
        assertFalse(FileDigest.verifyDigest("ab", null));
        assertFalse(FileDigest.verifyDigest("ab", new File(file + "x")));
    }

    @Test
    public void codecRoundTripsUnderItsKey() {
        // Both texts, one with a non-ASCII character, must round trip and be recognised as
        // encoded, while decoding under a different key must not give the text back.
        for (String text : new String[]{"", "buid-42 ü"}) {
            String encoded = Codec.encode(text);
            assertTrue(Codec.isEncoded(encoded));
            assertEquals(text, Codec.decode(encoded));
            assertNotEquals(text, Codec.helper.decode(encoded, "k"));
        }
        // Plain text is not taken for encoded text.
        assertFalse(Codec.isEncoded("buid-42"));
    }

    @Test
    public void loggerWritesEachLevel() {
        Exception error = new Exception();
        Logger.log("a");
        // Format calls fill {0} placeholders, so b{0} with 1 logs b1.
        Logger.logFormat("b{0}", 1);
        Logger.logWarning("c");
        Logger.logWarningFormat("d{0}", 2);
        Logger.logError(error);
        StringBuilder seen = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) seen.append(item.type).append(item.msg);
        // Plain and format calls share their level, and logError logs the exception's string form
        // at error level.
        assertEquals(Log.INFO + "a" + Log.INFO + "b1" + Log.WARN + "c" + Log.WARN + "d2" + Log.ERROR + error, seen.toString());
    }

    @Test
    public void schedulersPluginRegistersOnce() {
        SchedulersPlugin plugin = SchedulersPlugin.getInstance();
        plugin.reset();
        SchedulersHook hook = new SchedulersHook();
        plugin.registerSchedulersHook(hook);
        assertSame(hook, plugin.getSchedulersHook());
        // A second registration throws IllegalStateException, even with the same hook.
        assertThrows(IllegalStateException.class, () -> plugin.registerSchedulersHook(hook));
        plugin.reset();
        // After reset the plugin falls back to the default hook instance.
        assertSame(SchedulersHook.getDefaultInstance(), plugin.getSchedulersHook());
    }
}
