/*
 * Static string helpers: trimming with null treated as empty, blank checks, hashing a string
 * through MessageDigest, and hex encoding of the digest.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    static {
        HashStringHelper.decode("");
    }

    public HashUtils() {

    }

    public static String toTrimmedString(Object o) {
        if (o == null) {
            // A null input gives "".
            o = "";
        }
        return o.toString().trim();
    }

    public static boolean isBlank(String text) {
        // True for null, "" and whitespace-only text such as "  ".
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim());
    }

    public static String md5(String text) {
        String ret = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(HashStringHelper.decode(""));
            // getBytes() uses the platform default charset, so the digest depends on that
            // encoding.
            digest.update(text.getBytes());
            ret = toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // If the algorithm is unavailable, the result is the decimal String.hashCode value and
            // not a hex digest, so its format differs.
            ret = String.valueOf(text.hashCode());
            e.printStackTrace();
        }
        return ret;
    }

    public static final String toHex(byte[] buffer) {
        StringBuffer sb = new StringBuffer(buffer.length);
        String s;
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 0xFF turns negative bytes into 0–255. For example, byte -1 becomes "ff"
            // and then "FF", and byte 10 becomes "a", padded below to "0A".
            s = Integer.toHexString(0xFF & buffer[i]);
            if (s.length() < 2) {
                sb.append(0);
            }
            sb.append(s.toUpperCase());
        }
        return sb.toString();
    }

}
