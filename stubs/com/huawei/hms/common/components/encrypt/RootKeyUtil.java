package com.huawei.hms.common.components.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Stand-in for the security library's root-key builder: the root key is derived with PBKDF2 from
 * four stored components (the first three as password, the fourth as salt).
 */
public final class RootKeyUtil {
    private static final int ITERATIONS = 10000;

    private static final int KEY_BITS = 128;

    private final byte[] rootKey;

    private RootKeyUtil(byte[] rootKey) {
        this.rootKey = rootKey;
    }

    /**
     * @return the builder holding the derived root key, or null when derivation fails
     */
    public static RootKeyUtil newInstance(String x, String y, String z, String n) {
        if (x == null || y == null || z == null || n == null) {
            return null;
        }
        PBEKeySpec spec = new PBEKeySpec((x + y + z).toCharArray(), n.getBytes(StandardCharsets.UTF_8),
                ITERATIONS, KEY_BITS);
        try {
            return new RootKeyUtil(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        } finally {
            spec.clearPassword();
        }
    }

    /**
     * @return a copy of the root key
     */
    public byte[] getRootKey() {
        return rootKey.clone();
    }
}
