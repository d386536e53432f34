/*
 * Stand-in for the Weibo SDK's com.sina.weibo.sdk.utils.MD5, which no Maven repository serves (the
 * served Weibo SDK is obfuscated and has no such class). Written from this project's callers only.
 * hexdigest(s): the real MD5 digest of the UTF-8 bytes of s, as 32 lower-case hex digits.
 */
package com.sina.weibo.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5() {
    }

    /** MD5 of the string's UTF-8 bytes in lower-case hex; a null string is digested as "". */
    public static String hexdigest(String string) {
        byte[] bytes = (string == null ? "" : string).getBytes(StandardCharsets.UTF_8);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[2 * i] = HEX[(digest[i] >> 4) & 0xf];
                out[2 * i + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is not available", e);
        }
    }
}
