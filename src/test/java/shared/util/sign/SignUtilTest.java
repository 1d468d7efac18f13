/*
 * Checks that signParams ignores insertion order and entries whose value is empty or null. The
 * signature also changes when either the secret or any kept value changes.
 */
package shared.util.sign;

import static org.junit.Assert.*;

import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUtilTest {

    @Test
    public void signsSortedParamsWithSecret() {
        Map<String, String> ab = new LinkedHashMap<>(), ba = new LinkedHashMap<>();
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SignUtil.signParams(ab, ""));
        ab.put("a", "1");
        ab.put("b", "2");
        ba.put("b", "2");
        ba.put("e", "");
        // ba differs from ab only in order and in these empty and null entries, so both must sign
        // the same.
        ba.put("n", null);
        ba.put("a", "1");
        String sign = SignUtil.signParams(ab, "s");
        assertEquals(sign, SignUtil.signParams(ba, "s"));
        assertNotEquals(sign, SignUtil.signParams(ab, "t"));
        ab.put("b", "3");
        assertNotEquals(sign, SignUtil.signParams(ab, "s"));
    }
}
