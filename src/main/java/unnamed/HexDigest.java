/*
 * Hashes bytes with a MessageDigest whose algorithm name comes from KeyStrings. The first 16
 * digest bytes are rendered as 32 lowercase hex characters.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 对数据做摘要运算，返回摘要前16字节的16进制表示
 *
 */
public final class HexDigest {
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String digestHex(byte[] data) {
        byte[] digests = getDigest(KeyStrings.get("")).digest(data);
        char[] result = new char[32];
        // Each byte gives two characters, high nibble first; byte 0xA3 gives 'a' then '3'. The
        // unsigned shift and mask keep negative bytes inside 0..15.
        for (int j = 0; j < 32; j += 2) {
            byte tmp = digests[j / 2];
            result[j] = HEX_DIGITS[(tmp >>> 4) & 0x0F];
            result[j + 1] = HEX_DIGITS[tmp & 0x0f];
        }
        return new String(result);
    }

    private static MessageDigest getDigest(String algorithm) {
        try {
            // An unavailable algorithm surfaces as an unchecked IllegalStateException, so callers
            // need no checked handling.
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(KeyStrings.get("")
                    + algorithm + KeyStrings.get(""), e);
        }
    }
}
