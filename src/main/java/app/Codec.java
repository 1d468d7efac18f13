/*
 * Static front for one shared CodecHelper that passes the same fixed key string to encode, decode
 * and isEncoded, so every call uses matching settings.
 */
package app;

public final class Codec {

    public static final CodecHelper helper = new CodecHelper();

    public static String encode(String buid) {
        return helper.encode(buid, "V9.5.4-examplebrand-beta2");
    }

    public static String decode(String buid) {
        return helper.decode(buid, "V9.5.4-examplebrand-beta2");
    }

    public static boolean isEncoded(String buid) {
        return helper.isEncoded(buid, "V9.5.4-examplebrand-beta2");
    }
}
