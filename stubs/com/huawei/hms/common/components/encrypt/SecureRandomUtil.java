package com.huawei.hms.common.components.encrypt;

import java.security.SecureRandom;

/**
 * Stand-in for the security library's random helper: one shared SecureRandom and random hex
 * strings.
 */
public final class SecureRandomUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    private static volatile boolean sEnabled;

    private SecureRandomUtil() {
    }

    /**
     * Switches the helper on (the stand-in only records the flag; the same SecureRandom serves
     * either way).
     */
    public static void setEnabled(boolean enable) {
        sEnabled = enable;
    }

    /**
     * @return the shared SecureRandom
     */
    public static SecureRandom getSecureRandom() {
        return RANDOM;
    }

    /**
     * @param length number of random bytes
     * @return those bytes as a lower-case hex string (two characters per byte)
     */
    public static String randomHex(int length) {
        byte[] bytes = new byte[Math.max(length, 0)];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
        }
        return sb.toString();
    }
}
