/*
 * Wraps android.util.Base64 with the same flag constants. Encoding passes straight through, while
 * decoding goes through safeDecode, which turns null input, malformed data or a bad range into
 * null. The public decode methods then return an empty array in place of null, so callers get
 * neither null nor an exception from bad input, and an empty result can mean either invalid or
 * truly empty input.
 */
package com.huawei.hms.common.components.security;

import android.util.Base64;

public class MusicBase64 {
    /**
     * These values equal android.util.Base64's own flags, so they are passed through unchanged.
     */
    public static final int CRLF = 4;
    public static final int DEFAULT = 0;
    public static final int NO_CLOSE = 16;
    public static final int NO_PADDING = 1;
    public static final int NO_WRAP = 2;
    public static final int URL_SAFE = 8;

    public static byte[] decode(String source, int flags) {
        byte[] result = safeDecode(source, flags);
        return result == null ? new byte[0] : result;
    }

    public static byte[] decode(byte[] input, int flags) {
        // A null array gets length 0 so it is not dereferenced here; safeDecode then returns null
        // for it.
        byte[] result = safeDecode(input, 0, input == null ? 0 : input.length, flags);
        return result == null ? new byte[0] : result;
    }

    public static byte[] decode(byte[] input, int offset, int len, int flags) {
        byte[] result = safeDecode(input, offset, len, flags);
        return result == null ? new byte[0] : result;
    }

    public static byte[] encode(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }

    public static byte[] encode(byte[] input, int offset, int len, int flags) {
        return Base64.encode(input, offset, len, flags);
    }

    public static String encodeToString(byte[] input, int offset, int len, int flags) {
        return Base64.encodeToString(input, offset, len, flags);
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    /**
     * Base64.decode that gives null instead of throwing on bad input.
     */
    private static byte[] safeDecode(String source, int flags) {
        if (source == null) {
            return null;
        }
        try {
            return Base64.decode(source, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] safeDecode(byte[] input, int offset, int len, int flags) {
        if (input == null) {
            return null;
        }
        try {
            return Base64.decode(input, offset, len, flags);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return null;
        }
    }
}
