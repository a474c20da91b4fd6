/*
 * Masks a value: returns the fixed string "***" whatever is passed, null included.
 */
package com.huawei.hms.common.components.security;

public class SensitiveInfo {
    public static String get(String str) {
        return "***";
    }
}
