/*
 * Computes a message digest of a file's bytes as a hex string and checks it against an expected
 * value. verifyDigest rejects empty input and missing files first, then calls computeDigest and
 * compares the two strings ignoring case.
 */
package app;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileDigest {
    /**
     * The algorithm name is resolved once, when the class loads.
     */
    private final static String algorithm = StringDecoder.decode("");

    public static String computeDigest(File file) {
        MessageDigest localDigest;
        try {
            // An unavailable algorithm or a missing file yields null, not an exception.
            localDigest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
        byte[] buffer = new byte[8192];
        try {
            int size;
            // Reads in 8 KB chunks and stops when read returns 0 or -1.
            while ((size = fis.read(buffer)) > 0) {
                localDigest.update(buffer, 0, size);
            }
            byte[] digestBytes = localDigest.digest();
            // Signum 1 keeps the value positive, so no minus sign appears. toString(16) drops
            // leading zero digits; the result then goes through the format pattern, and any spaces
            // it holds become '0'.
            BigInteger bigInt = new BigInteger(1, digestBytes);
            String hex = bigInt.toString(16);
            hex = String.format(StringDecoder.decode(""), hex);
            return hex.replace(' ', '0');
        } catch (IOException e) {
            // Read errors are rethrown unchecked, unlike setup failures, which return null.
            throw new RuntimeException(StringDecoder.decode(""), e);
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                //ignore
            }
        }
    }

    public static boolean verifyDigest(String expectedDigest, File file) {
        if (TextUtils.isEmpty(expectedDigest) || file == null || !file.exists()) {
            return false;
        }
        String fileDigest = computeDigest(file);
        if (fileDigest == null) {
            return false;
        }
        // Case is ignored, so upper- and lower-case hex expectations both match.
        return fileDigest.equalsIgnoreCase(expectedDigest);
    }
}
