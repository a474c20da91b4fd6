/*
 * Tests for the exact, case-sensitive placeholder "<unknown>"; null input gives false.
 */
package com.huawei.hms.common.utils;

public final class MusicStringUtils {
    public static final String UNKNOWN_STRING = "<unknown>";

    public static boolean isUnknown(String input) {
        return UNKNOWN_STRING.equals(input);
    }
}
