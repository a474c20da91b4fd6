/*
 * Each check reports through assertFail and then returns either a fallback or the checked value.
 * assertFail has an empty body, so a failed check affects only the return value.
 */
package com.huawei.hms.common.utils;

import java.util.Collection;

public class AssertUtils {
    public static final String TAG = "AssertUtils";

    public static boolean assertNotEmpty(Collection<?> collection) {
        if (ArrayUtils.isEmpty(collection)) {
            assertFail("expect is not empty, assert fail.");
            return false;
        }
        return true;
    }

    public static boolean assertNotEmpty(String str) {
        if (StringUtils.isEmpty(str)) {
            assertFail("expect is not empty, assert fail.");
            return false;
        }
        return true;
    }

    /**
     * The second argument is the value being checked; if it is null, the first argument is
     * returned as a default.
     */
    public static <T> T assertNotNullReturn(T t, T t2) {
        if (t2 != null) {
            return t2;
        }
        assertFail("actual is null, assert fail.");
        return t;
    }

    /**
     * The second argument is returned even when it equals the first; equality only triggers
     * assertFail.
     */
    public static <T> T assertNotSameReturn(T t, T t2) {
        if (ObjectUtil.equals(t, t2)) {
            assertFail(t + " and " + t2 + " is same, assert fail.");
        }
        return t2;
    }

    public static <T> T assertNotSameReturnNoNull(T t, T t2) {
        if (t2 == null) {
            assertFail("actual is null, assert fail.");
            return t;
        }
        if (ObjectUtil.equals(t, t2)) {
            assertFail(t + " and " + t2 + " is same, assert fail.");
        }
        return t2;
    }

    public static void assertFail(String str) {
    }
}
