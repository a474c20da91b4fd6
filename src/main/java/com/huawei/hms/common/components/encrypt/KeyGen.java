package com.huawei.hms.common.components.encrypt;

import com.huawei.hms.common.utils.RandomUtils;

/**
 * Random bytes for keys and IVs.
 */
public final class KeyGen {
    private KeyGen() {
    }

    /**
     * @param length number of bytes
     * @return that many bytes from the shared SecureRandom (empty for a length of 0 or less)
     */
    public static byte[] genRand(int length) {
        byte[] bytes = new byte[Math.max(length, 0)];
        RandomUtils.RANDOM.nextBytes(bytes);
        return bytes;
    }
}
