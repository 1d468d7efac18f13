package app;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reversible encoding of app data (the buid) under a key: a check of the key, then the text's
 * UTF-8 bytes, XORed with the key's bytes and written as URL-safe Base64.
 */
public final class CodecHelper {

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public String encode(String text, String key) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        byte[] all = ByteBuffer.allocate(Integer.BYTES + data.length).putInt(key.hashCode()).put(data).array();
        return Base64.encodeToString(xor(all, key), FLAGS);
    }

    /** The text encoded under this key, or null when it isn't one. */
    public String decode(String text, String key) {
        byte[] all;
        try {
            all = xor(Base64.decode(text, FLAGS), key);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (all.length < Integer.BYTES || ByteBuffer.wrap(all).getInt() != key.hashCode()) {
            return null;
        }
        return new String(all, Integer.BYTES, all.length - Integer.BYTES, StandardCharsets.UTF_8);
    }

    public boolean isEncoded(String text, String key) {
        return decode(text, key) != null;
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        return data;
    }
}
