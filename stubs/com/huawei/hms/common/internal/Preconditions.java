package com.huawei.hms.common.internal;

/**
 * Stand-in for the platform SDK's argument checks (only what Objects calls).
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
