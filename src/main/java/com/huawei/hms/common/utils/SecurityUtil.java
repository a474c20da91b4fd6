/*
 * Holds one SecureRandom, fetched once in the static initializer after SecureRandomUtil is
 * enabled. Every safeRandom call returns that same shared instance.
 */
package com.huawei.hms.common.utils;

import java.security.SecureRandom;

import com.huawei.hms.common.components.encrypt.SecureRandomUtil;

public final class SecurityUtil {
    public static SecureRandom RANDOM;

    static {
        // SecureRandomUtil.setEnabled(true) runs before SecureRandomUtil.getSecureRandom() supplies
        // the shared instance.
        SecureRandomUtil.setEnabled(true);
        RANDOM = SecureRandomUtil.getSecureRandom();
    }

    public static SecureRandom safeRandom() {
        return RANDOM;
    }
}
