package com.huawei.hms.common.utils;

import java.security.SecureRandom;

import unnamed.Xq;

public final class SecurityUtil {
    /**
     * Public and non-final, so any reassignment changes what safeRandom returns to every caller.
     */
    public static SecureRandom RANDOM;

    static {
        // Xq.a(true) runs before Xq.b() supplies the shared instance.
        Xq.a(true);
        RANDOM = Xq.b();
    }

    public static SecureRandom safeRandom() {
        return RANDOM;
    }
}
