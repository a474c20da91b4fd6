/*
 * Encrypts and decrypts byte arrays with an AES root key held under one alias through the
 * AndroidKeyStore provider, exposed as one lazily built instance through get(). getRootKey tries
 * loadRootKey twice and falls back to genRootKey. encryptByKey prefixes the data with a 128-byte
 * header, encrypts it in CBC mode with PKCS7 padding and prepends the length-prefixed IV through
 * EncryptBody.storeIv. decryptByKey reverses these steps and tries once more when the first
 * attempt yields nothing. Failures are logged and come back as empty arrays or a null key rather
 * than as exceptions.
 */
package com.huawei.hms.common.components.encrypt.rootKey;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.logging.LogManager;

import com.huawei.hms.common.utils.ArrayUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class MusicRootKeyImpl implements MusicRootKey {

    public static final int AES_KEY_BIT_LEN = 128;

    public static final String CIPHER_MODE = "AES/CBC/PKCS7Padding";

    public static final String MUSIC_APP_ROOTKEY_ALIAS = "musicRootKey";

    public static final String TAG = "MusicRootKeyImpl";

    /**
     * Lazily created shared instance. It is volatile so that the double-checked lock in get()
     * publishes a fully built object.
     */
    public static volatile MusicRootKeyImpl temp = null;

    /**
     * 单例锁对象
     */
    public final static Object LOCK = new Object();

    /**
     * Key used by encrypt and decrypt. It can be null when neither loading nor generating
     * succeeded, and then both methods return empty arrays.
     */
    public final SecretKey secretKey;

    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    /**
     * Byte layout helpers. Plaintext is wrapped as a 128-byte header, whose first byte is version
     * 0, followed by the data before encryption. The stored result is one IV length byte, then the
     * IV, then the ciphertext.
     */
    public static class EncryptBody {
        public static final int HEAD_LEN = 128;

        public static final int IV_LEN_IDX = 0;

        public static final int IV_LEN_SIZE = 1;

        public static final int MAX_IV_LEN = 64;

        public static final int VERSION = 0;

        public static final int VERSION_IDX = 0;

        /**
         * Strips the 128-byte header after decryption. Null input, or input with nothing after the
         * header, gives an empty array.
         */
        public static byte[] createDecryptBody(byte[] data) {
            if (ArrayUtils.isEmpty(data) || data.length <= 128) {
                return ArrayUtils.createEmpty();
            }
            byte[] body = new byte[(data.length - 128)];
            System.arraycopy(data, 128, body, 0, body.length);
            return body;
        }

        /**
         * The new array is zero-filled by Java, so the whole header is zeros. data must not be
         * null, which encryptByKey checks before calling this.
         */
        public static byte[] createEncrypyBody(byte[] data) {
            byte[] body = new byte[(data.length + 128)];
            body[0] = 0;
            System.arraycopy(data, 0, body, 128, data.length);
            return body;
        }

        /**
         * Reads the IV length from the first byte and copies that many bytes after it. Data
         * failing valid() gives an empty IV.
         */
        public static byte[] getIV(byte[] data) {
            if (!valid(data)) {
                return ArrayUtils.createEmpty();
            }
            byte[] iv = new byte[data[0]];
            System.arraycopy(data, 1, iv, 0, iv.length);
            return iv;
        }

        /**
         * An IV that is null or longer than 64 bytes is not stored, and the ciphertext comes back
         * without a prefix. The 64-byte limit keeps the length within one byte.
         */
        public static byte[] storeIv(byte[] iv, byte[] cipherText) {
            if (iv == null || iv.length > 64) {
                return cipherText;
            }
            byte[] result = new byte[(iv.length + 1 + cipherText.length)];
            result[0] = (byte) iv.length;
            System.arraycopy(iv, 0, result, 1, iv.length);
            System.arraycopy(cipherText, 0, result, iv.length + 1, cipherText.length);
            return result;
        }

        /**
         * At least one byte must follow the length byte and the IV. For example, a 16-byte IV
         * needs a total length above 17.
         */
        public static boolean valid(byte[] data) {
            return !ArrayUtils.isEmpty(data) && data.length > data[0] + 1;
        }
    }

    public MusicRootKeyImpl(SecretKey secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Rejects a bad layout or a null key up front. An empty result from the first decryption
     * triggers exactly one more identical attempt, whose result is returned as is.
     */
    public static byte[] decryptByKey(byte[] data, SecretKey key) {
        if (!EncryptBody.valid(data) || key == null) {
            return ArrayUtils.createEmpty();
        }
        byte[] decryptImpl = decryptImpl(data, key);
        if (!ArrayUtils.isEmpty(decryptImpl)) {
            return decryptImpl;
        }
        LogManager.info(TAG, "Try again!");
        return decryptImpl(data, key);
    }

    public static byte[] decryptImpl(byte[] data, SecretKey key) {
        byte[] iv = EncryptBody.getIV(data);
        // The ciphertext is everything after the length byte and the IV.
        byte[] cipherText = new byte[((data.length - iv.length) - 1)];
        System.arraycopy(data, iv.length + 1, cipherText, 0, cipherText.length);
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(CIPHER_MODE);
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            // Removes the 128-byte header added on encryption. Any listed crypto failure is logged
            // and gives an empty array.
            return EncryptBody.createDecryptBody(cipher.doFinal(cipherText));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            LogManager.error(TAG, "decryptByKey fail");
            return ArrayUtils.createEmpty();
        }
    }

    /**
     * Example: 20 bytes of plaintext become a 148-byte body, and PKCS7 pads that to 160 bytes of
     * ciphertext. With a 16-byte IV the stored blob is 1 + 16 + 160 = 177 bytes. Decryption splits
     * off 17 bytes, decrypts 160 back to 148 and strips the header to get the 20 bytes again.
     */
    public static byte[] encryptByKey(byte[] data, SecretKey key) {
        if (ArrayUtils.isEmpty(data) || key == null) {
            LogManager.warn(TAG, "key or text is null, return empty.");
            return ArrayUtils.createEmpty();
        }
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_MODE);
            // No IV is passed, so the cipher chooses one. It is read back with getIV and stored in
            // front of the ciphertext so that decryption can rebuild the IvParameterSpec.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return EncryptBody.storeIv(cipher.getIV(), cipher.doFinal(EncryptBody.createEncrypyBody(data)));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            LogManager.error(TAG, "encryptByKey fail");
            return ArrayUtils.createEmpty();
        }
    }

    /**
     * Creates a 128-bit AES key for CBC with PKCS7 padding under MUSIC_APP_ROOTKEY_ALIAS through
     * the AndroidKeyStore provider. Any listed failure is logged and gives null.
     */
    public static SecretKey genRootKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", ANDROID_KEY_STORE);
            keyStore.load(null);
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(MUSIC_APP_ROOTKEY_ALIAS, 3);
            builder.setBlockModes(new String[]{"CBC"});
            builder.setEncryptionPaddings(new String[]{KeyProperties.ENCRYPTION_PADDING_PKCS7});
            builder.setKeySize(128);
            builder.setUserAuthenticationValidityDurationSeconds(120);
            keyGenerator.init(builder.build());
            SecretKey generateKey = keyGenerator.generateKey();
            LogManager.info(TAG, "genRootKey: generate root key success.");
            return generateKey;
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | KeyStoreException | CertificateException | IOException e) {
            LogManager.error(TAG, "generate root key fail.");
            return null;
        }
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from building two instances. The root key is resolved only on the call
     * that builds the instance.
     */
    public static MusicRootKey get() {
        if (temp == null) {
            synchronized (LOCK) {
                if (temp == null) {
                    temp = new MusicRootKeyImpl(getRootKey());
                }
            }
        }
        return temp;
    }

    /**
     * Loading is tried twice before generating, so a key already stored under the alias is
     * preferred over creating a new one.
     */
    public static SecretKey getRootKey() {
        SecretKey loadRootKey = loadRootKey();
        if (loadRootKey == null) {
            loadRootKey = loadRootKey();
        }
        if (loadRootKey == null) {
            return genRootKey();
        }
        return loadRootKey;
    }

    public static SecretKey loadRootKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            Key key = keyStore.getKey(MUSIC_APP_ROOTKEY_ALIAS, null);
            // A missing alias and a key that is not a SecretKey both count as a failed load.
            if (key == null || !(key instanceof SecretKey)) {
                LogManager.info(TAG, "loadRootKey: load root key failure.");
                return null;
            }
            LogManager.info(TAG, "loadRootKey: load root key success.");
            return (SecretKey) key;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | NoSuchAlgorithmException | IOException e) {
            LogManager.error(TAG, "loadRootKey: catch some exception");
            LogManager.info(TAG, "loadRootKey: load root key failure.");
            return null;
        }
    }

    @Override
    public byte[] decrypt(byte[] data) {
        return decryptByKey(data, this.secretKey);
    }

    @Override
    public byte[] encrypt(byte[] data) {
        return encryptByKey(data, this.secretKey);
    }
}
