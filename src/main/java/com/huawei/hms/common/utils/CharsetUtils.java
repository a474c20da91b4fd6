/*
 * Converts between strings and UTF-8 bytes, validates charset names, and detects CJK characters.
 * Null handling differs by direction: bytesAsString(null) gives null, while stringAsBytes(null)
 * gives an empty array.
 */
package com.huawei.hms.common.utils;

import android.os.Build;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetUtils {
    public static final String UTF_8 = "UTF-8";
    public static final Charset CHARSET_UTF_8;

    static {
        // StandardCharsets is only available from API 19, so older releases look UTF-8 up by name.
        CHARSET_UTF_8 = Build.VERSION.SDK_INT >= 19 ? StandardCharsets.UTF_8 : Charset.forName(UTF_8);
    }

    public static String bytesAsString(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        return new String(bArr, CHARSET_UTF_8);
    }

    public static boolean containsCNChar(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        for (char c : str.toCharArray()) {
            if (isCnChar(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or unsupported name falls back to "UTF-8".
     */
    public static String getFormatedCharsetName(String str) {
        return isSupportedCharset(str) ? str : getSystemCharsetName();
    }

    public static String getSystemCharsetName() {
        return UTF_8;
    }

    public static boolean isCnChar(char c) {
        Character.UnicodeBlock of = Character.UnicodeBlock.of(c);
        // General punctuation and halfwidth/fullwidth forms count too, so a dash such as U+2014
        // matches. Each char is tested on its own, so surrogate halves of supplementary characters
        // never match.
        return of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || of == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || of == Character.UnicodeBlock.GENERAL_PUNCTUATION || of == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || of == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    public static boolean isSupportedCharset(String str) {
        // Charset.isSupported throws for illegal names; that exception is caught here and reported
        // as unsupported.
        try {
            if (str != null) {
                if (Charset.isSupported(str)) {
                    return true;
                }
                return false;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    public static byte[] stringAsBytes(String str) {
        if (str == null) {
            return new byte[0];
        }
        return str.getBytes(CHARSET_UTF_8);
    }
}
