/*
 * Hashes strings to hexadecimal MD5 text.
 */
package com.prisavia.library.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The MD5 digest of the UTF-8 bytes of s, as 32 lower-case hex digits.
     */
    public static String md5sum(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // Formatter treats a Byte as unsigned, so byte -1 prints "ff" and 15 prints "0f",
                // always two digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5; wrapping keeps the checked exception out of
            // callers.
            throw new IllegalStateException(e);
        }
    }
}
