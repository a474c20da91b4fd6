package com.huawei.hms.common.components.encrypt;

import app.logging.LogManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key chain for locally stored work keys: a salt from the stored seed, a master key derived from
 * the salt with PBKDF2, and random work keys that are kept encrypted under the master key with
 * AES-GCM. No method throws; failures give an empty array.
 */
public final class CompatKeyGen {
    private static final String TAG = "CompatKeyGen";

    private static final String PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA256";

    private static final String PBKDF2_ALGORITHM_FALLBACK = "PBKDF2WithHmacSHA1";

    private static final int PBKDF2_ITERATIONS = 10000;

    private static final int MASTER_KEY_BITS = 128;

    private static final String CIPHER_ALGORITHM = "AES/GCM/NoPadding";

    private static final int GCM_IV_LEN = 12;

    private static final int GCM_TAG_BITS = 128;

    private CompatKeyGen() {
    }

    /**
     * @param random the stored seed
     * @param extra optional extra material mixed into the salt, may be null
     * @return SHA-256 over the seed and the extra material
     */
    public static byte[] genSalt(String random, String extra) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((random == null ? "" : random).getBytes(StandardCharsets.UTF_8));
            if (extra != null) {
                digest.update(extra.getBytes(StandardCharsets.UTF_8));
            }
            return digest.digest();
        } catch (GeneralSecurityException e) {
            LogManager.error(TAG, "genSalt failed: " + e.getClass().getSimpleName());
            return new byte[0];
        }
    }

    /**
     * @param salt salt from {@link #genSalt(String, String)}
     * @return a 128-bit master key derived from the salt, or an empty array
     */
    public static byte[] genMKey(byte[] salt) {
        if (salt == null || salt.length == 0) {
            return new byte[0];
        }
        PBEKeySpec spec = new PBEKeySpec(toChars(salt), salt, PBKDF2_ITERATIONS, MASTER_KEY_BITS);
        try {
            return derive(PBKDF2_ALGORITHM, spec);
        } catch (GeneralSecurityException e) {
            try {
                return derive(PBKDF2_ALGORITHM_FALLBACK, spec);
            } catch (GeneralSecurityException e2) {
                LogManager.error(TAG, "genMKey failed: " + e2.getClass().getSimpleName());
                return new byte[0];
            }
        } finally {
            spec.clearPassword();
        }
    }

    /**
     * @param bits key size in bits
     * @return a random work key of that size
     */
    public static byte[] genWKey(int bits) {
        return KeyGen.genRand(bits / 8);
    }

    /**
     * @return the IV followed by the encrypted work key and its tag, or an empty array
     */
    public static byte[] encrypt(byte[] workKey, byte[] masterKey) {
        if (workKey == null || workKey.length == 0 || masterKey == null || masterKey.length == 0) {
            return new byte[0];
        }
        try {
            byte[] iv = KeyGen.genRand(GCM_IV_LEN);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(masterKey, "AES"), new GCMParameterSpec(GCM_TAG_BITS, iv));
            byte[] code = cipher.doFinal(workKey);
            byte[] result = new byte[iv.length + code.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(code, 0, result, iv.length, code.length);
            return result;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogManager.error(TAG, "encrypt failed: " + e.getClass().getSimpleName());
            return new byte[0];
        }
    }

    /**
     * @return the work key, or an empty array when the data is damaged or the master key differs
     */
    public static byte[] decrypt(byte[] encrypted, byte[] masterKey) {
        if (encrypted == null || encrypted.length <= GCM_IV_LEN || masterKey == null || masterKey.length == 0) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(masterKey, "AES"),
                    new GCMParameterSpec(GCM_TAG_BITS, encrypted, 0, GCM_IV_LEN));
            return cipher.doFinal(encrypted, GCM_IV_LEN, encrypted.length - GCM_IV_LEN);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogManager.error(TAG, "decrypt failed: " + e.getClass().getSimpleName());
            return new byte[0];
        }
    }

    private static byte[] derive(String algorithm, PBEKeySpec spec) throws GeneralSecurityException {
        return SecretKeyFactory.getInstance(algorithm).generateSecret(spec).getEncoded();
    }

    // The salt's hex form serves as the PBKDF2 password.
    private static char[] toChars(byte[] bytes) {
        char[] hex = "0123456789abcdef".toCharArray();
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = hex[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = hex[bytes[i] & 0x0f];
        }
        return chars;
    }
}
