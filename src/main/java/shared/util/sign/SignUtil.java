/*
 * Builds a signature from a parameter map and a secret. Entries are sorted by key and those with
 * null or empty values are skipped. Each remaining key and value is appended with
 * StringDecoder.decode results between them, then the secret is appended, and the whole string is
 * passed to HashUtil.digest. The other methods return the simple class name written twice or run
 * short loops with empty bodies, and change no state.
 */
package shared.util.sign;

import app.HashUtil;
import app.StringDecoder;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class SignUtil {
    // Joins the non-empty parameters sorted by key, appends the secret and digests the result.
    public static String signParams(Map<String, String> params,String secret){
        StringBuffer stringBuffer = new StringBuffer();
        // The comparator keeps plain String ordering by char code, so "B" sorts before "a", and a
        // null key in params makes putAll throw.
        TreeMap<String, String> treeMap = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });
        treeMap.putAll(params);

        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Null and empty values drop the whole entry, key included, so {a=1, b=""} signs the
            // same as {a=1}.
            if (value != null && !"".equals(value)) {
                stringBuffer.append(key).append(StringDecoder.decode("")).append(value).append(StringDecoder.decode(""));
            }
        }
        // The secret is appended once, after all pairs, so it still feeds the digest when params
        // is empty.
        stringBuffer.append(StringDecoder.decode("")).append(secret);
        return HashUtil.digest(stringBuffer.toString());
    }

    private String  doubledClassNameAlt() {
        final String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;

        return name + name;
    }

    private String doubledClassNameChecked() {
        doubledClassNameAlt();

        final String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;

        return name + name;
    }

    public String doubledClassNameTwice() {
        doubledClassName();

        final String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;

        return name + name;
    }
    private String  doubledClassName() {
        final String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;

        return name + name;
    }



    public void warmUp() {
        doubledClassNameChecked();
        for (int cursor = 0; cursor < 36; cursor++) {
        }
        pause();
    }

    private void spin() {
        for (int cursor = 0; cursor < 31; cursor++) {
        }
    }

    public void pause() {
        for (int cursor = 0; cursor < 18; cursor++) {
        }
    }


}
