/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as hex text.
 */
package com.bx.vigoseed.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * 字符串的 MD5, 32 位小写十六进制
     */
    public static String md5(String content) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // The & 0xff maps negative bytes to 0–255, so %02x prints exactly two digits; for
                // example, -1 becomes ff.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
