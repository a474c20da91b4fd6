package com.huawei.hms.common.components.security;

import android.util.Base64;

import unnamed.vr;

public class MusicBase64 {
    /**
     * Flag values match android.util.Base64, because encode passes them straight through.
     */
    public static final int CRLF = 4;
    public static final int DEFAULT = 0;
    public static final int NO_CLOSE = 16;
    public static final int NO_PADDING = 1;
    public static final int NO_WRAP = 2;
    public static final int URL_SAFE = 8;

    public static byte[] decode(String source, int flags) {
        byte[] result = vr.a(source, flags);
        // A null result turns into an empty array, so callers cannot tell failed input from empty
        // input.
        return result == null ? new byte[0] : result;
    }

    public static byte[] decode(byte[] input, int flags) {
        byte[] result = vr.a(input, flags);
        return result == null ? new byte[0] : result;
    }

    public static byte[] decode(byte[] input, int offset, int len, int flags) {
        byte[] result = vr.a(input, offset, len, flags);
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
}
