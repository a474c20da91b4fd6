/*
 * Encrypts and decrypts strings and byte arrays with AES-128, and converts bytes to and from hex
 * text for string results. The string encrypt turns text into bytes, runs encodeAnddecode in
 * encrypt mode and hex-encodes the output; the string decrypt hex-decodes and runs the reverse.
 * encodeAnddecode fits the caller's key into a 16-byte buffer and passes it to encryptImpl or
 * decryptImpl. These use CBC with PKCS5 padding and keep a fresh 16-byte IV as the first bytes of
 * the ciphertext. The stream methods use OFB without padding, with an IV the caller supplies, and
 * the single-argument entry points take their key from CompatEncryptKey.getKey().
 */
package com.huawei.hms.common.components.encrypt;

import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.system.COMException;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.CharsetUtils;
import com.huawei.hms.common.utils.StringUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES128 Encrypt.
 */
public final class AES128Encrypter {

    public static final String TAG = "AES128Encrypter";

    /**
     * CBC version.
     */
    public static final String CBC_VERSION = "6110";

    /**
     * Key size in bytes (16 bytes = 128 bits); encodeAnddecode zero-fills shorter keys to this
     * length and cuts longer ones down to it.
     */
    public static final int AES_128_KEY_LEN = 16;

    /**
     * 算法模式：AES CBC模式，PKCS5Padding填充。
     */
    public static final String ALGORITHM_CBC = "AES/CBC/PKCS5Padding";

    /**
     * 流的加密和解密
     */
    public static final String ALGORITHM_OFB = "AES/OFB/NoPadding";

    /**
     * Equals the AES block size; encryptImpl puts an IV of this length in front of the ciphertext
     * and decryptImpl strips it off.
     */
    public static final int AES_IV_LEN = 16;

    /**
     * Returns count when it lies in 1..orig.length and the whole length otherwise; for a 20-byte
     * array, count 5 gives 5, while count 0 or 30 gives 20.
     */
    public static int correctLength(int count, byte[] orig) {
        return (count <= 0 || count > orig.length) ? orig.length : count;
    }

    /**
     * HEX转byte数组
     *
     * @param stData need decrypt content
     * @return HEX-array
     */
    public static byte[] decodeHEX(String stData) {
        // Null, odd-length and non-hex input all produce an empty array rather than an exception.
        if (stData == null) {
            LogManager.warn(TAG, "decode error,stData is null.");

            return new byte[0];
        }

        int stLen = stData.length();
        if (stLen % 2 != 0) {
            LogManager.warn(TAG, "decode error,stData.length % 2 != 0.");

            return new byte[0];
        }

        // Upper-casing before validation lets lowercase digits such as "c7" pass the check below.
        stData = stData.toUpperCase(Locale.getDefault());
        for (int i = 0; i < stLen; i++) {
            char cChar = stData.charAt(i);
            if (('0' > cChar || cChar > '9') && ('A' > cChar || cChar > 'F')) {
                LogManager.warn(TAG, "decode error,stData is not HEX number.");

                return new byte[0];
            }
        }

        int btLen = stLen / 2;
        byte[] btData = new byte[btLen];
        int index = 0;
        byte[] bt = new byte[2];

        for (int i = 0; i < btLen; i++) {
            bt[0] = (byte) stData.charAt(index++);
            bt[1] = (byte) stData.charAt(index++);

            for (int j = 0; j < 2; j++) {
                // 'A'..'F' are 65..70, so subtracting 55 gives 10..15; digits subtract 48, the
                // code of '0'. For example, 'C' (67) becomes 12 and '7' (55) becomes 7.
                int offset = (65 <= bt[j] && bt[j] <= 70) ? 55 : 48;
                bt[j] -= offset;
            }
            // The high nibble is shifted up and ORed with the low one, so "C7" becomes 0xC7,
            // stored as the signed byte -57.
            btData[i] = (byte) (bt[0] << 4 | bt[1]);
        }

        return btData;
    }

    /**
     * 把byte数组转成HEX
     *
     * @param btData need encrypt content
     * @param btCount btCount
     * @return HEX
     */
    public static String encodeHEX(byte[] btData, int btCount) {
        StringBuffer sb = new StringBuffer();
        if (btData == null) {
            LogManager.warn(TAG, "encrypt error,btData is null.");

            return null;
        }

        // A btCount of 0 or one out of range converts the whole array.
        int count = correctLength(btCount, btData);
        for (int i = 0; i < count; ++i) {
            int aByte;
            // Negative bytes are mapped into 0..255; for example, -57 + 256 = 199, which converts
            // to "c7".
            if (0 <= btData[i]) {
                aByte = btData[i];
            } else {
                aByte = 256 + (btData[i]);
            }
            String stmp = Integer.toHexString(aByte);

            // Pads single digits, so 10 gives "0A" and every byte always yields two characters.
            if (stmp.length() == 1) {
                stmp = "0" + stmp;
            }

            sb.append(stmp.toUpperCase(Locale.ENGLISH));
        }

        return sb.toString();
    }

    /**
     * <pre>
     *            内容或encrptKey为空时返回原内容，加密失败返回null。
     *            成功加密后转成HEX形式
     * </pre>
     *
     * @param context need encrypt content
     * @param encrptKey encrypt key
     * @return encrpt content
     *
     */
    public static String encrypt(String context, byte[] encrptKey) {
        byte[] enContext;
            // With a null or blank content or a null key, the content is returned unencrypted,
            // including a null input.
            if (context == null
                    || encrptKey == null
                    || TextUtils.isEmpty(context.trim())) {
                LogManager.warn(TAG, "Encrypt data or key is null or content is ' '..");
                return context;
            }

            byte[] btData = CharsetUtils.stringAsBytes(context);

            try {
                // btCount 0 uses the whole key and mode 0 encrypts. For example, 5 bytes of text
                // pad to one 16-byte block, and adding the IV gives 32 bytes, which is 64 hex
                // characters.
                enContext = encodeAnddecode(btData, encrptKey, 0, 0);
                return encodeHEX(enContext, 0);
            } catch (Exception t) {
                LogManager.error(TAG, "Failed to encode content [{0}].");
                return null;
            }
    }

    /**
     * decrypt
     *
     * @param hexcode need decrypt content
     * @param encrptKey encrptKey
     * @return decrypted bytes
     */
    public static byte[] decrypt(String hexcode, byte[] encrptKey){
        // When the key is null, the hex-decoded bytes come back undecrypted; null or empty hex
        // gives an empty array.
        if (StringUtils.isEmpty(hexcode) || encrptKey == null) {
            LogManager.warn(TAG, "Decrypt content or key is empty.");
            return decodeHEX(hexcode);
        }
        byte[] btData = decodeHEX(hexcode);

        // Invalid hex decodes to an empty array, which is returned without attempting decryption.
        if (ArrayUtils.isEmpty(btData)) {
            return btData;
        }
        try {
            return encodeAnddecode(btData, encrptKey, 0, 1);
        } catch (COMException cex) {
            LogManager.error(TAG, "Failed to decrypt [{0}].");
            return ArrayUtils.createEmpty();
        }
    }

    /**
     * 加密或解密
     *
     *
     * @param btData btData
     * @param encrptKey encrptKey
     * @param btCount the key Len
     * @param encrptDefMode
     *            encrptDefMode, 0 to encrypt, otherwise decrypt
     * @return byte[]
     */
    public static byte[] encodeAnddecode(
            byte[] btData, byte[] encrptKey, int btCount, int encrptDefMode)
            throws COMException {
        // encrptKey must not be null. A 10-byte key leaves bytes 10..15 of the buffer at zero,
        // while a 32-byte key contributes only its first 16 bytes.
        int count = correctLength(btCount, encrptKey);

        int keyLength = AES_128_KEY_LEN;
        if (count > keyLength) {
            count = keyLength;
        }

        byte[] btGetKey = new byte[AES_128_KEY_LEN];

        // 16 bytes key
        for (int i = 0; i < AES_128_KEY_LEN; ++i) {
            btGetKey[i] = 0;
        }

        // copy the real key data to the 16 bytes key
        for (int i = 0; i < count; ++i) {
            btGetKey[i] = encrptKey[i];
        }

        byte[] enContext;
        // Only 0 selects encryption; every other value decrypts.
        if (encrptDefMode == 0) {
            enContext = encryptImpl(btData, btGetKey);
        } else {
            enContext = decryptImpl(btData, btGetKey);
        }

        return enContext;
    }

    /**
     * Encrypts the content with AES/CBC and a random IV.
     *
     * @param content content
     * @param encrptKey encrptKey
     * @return the IV followed by the encrypted data
     */
    public static byte[] encryptImpl(byte[] content, byte[] encrptKey)
            throws COMException {
        // Empty content is rejected with an exception, unlike encryptStreamImpl, which returns an
        // empty array for it.
        if ((content == null) || (content.length == 0) || encrptKey == null || encrptKey.length == 0) {
            throw new COMException("Illegal Argument Exception");
        }
        byte[] bRet = null;
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance(ALGORITHM_CBC);
            } catch (NoSuchAlgorithmException e) {
                throw new COMException(e);
            } catch (NoSuchPaddingException e) {
                throw new COMException(e);
            }

            // Reads exactly 16 bytes from the key, so the key must hold at least that many;
            // encodeAnddecode always passes a 16-byte buffer.
            SecretKeySpec key = new SecretKeySpec(encrptKey, 0, AES_128_KEY_LEN, "AES");

            // A new IV is requested from KeyGen.genRand on every call and stored with the output,
            // because decryption needs it.
            byte[] ivBytes = KeyGen.genRand(AES_IV_LEN);
            try {
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytes));
            } catch (InvalidKeyException e) {
                throw new COMException(e);
            } catch (InvalidAlgorithmParameterException e) {
                throw new COMException(e);
            }

            byte[] code;
            try {
                code = cipher.doFinal(content);
            } catch (IllegalBlockSizeException e) {
                throw new COMException(e);
            } catch (BadPaddingException e) {
                throw new COMException(e);
            }

            // The layout is IV followed by ciphertext; 20 bytes of content pad to 32, giving 48
            // bytes in total.
            bRet = new byte[ivBytes.length + code.length];
            System.arraycopy(ivBytes, 0, bRet, 0, ivBytes.length);
            System.arraycopy(code, 0, bRet, ivBytes.length, code.length);

        return bRet;
    }

    /**
     * IV + context
     *
     * <p>
     * Decrypts data with AES/CBC; the first 16 bytes are taken as the IV.
     * </p>
     *
     * @param bufferComposed encrption content with IV
     * @return byte
     * @throws COMException Exception
     */
    public static byte[] decryptImpl(byte[] bufferComposed, byte[] encrptKey)
            throws COMException {
        if ((bufferComposed == null)
                || (bufferComposed.length == 0) || encrptKey == null || encrptKey.length == 0) {
            throw new COMException("Illegal Argument Exception");
        }
        // Exactly 16 bytes would be an IV with no ciphertext, so the input must be longer than the
        // IV.
        if (bufferComposed.length <= AES_IV_LEN) {
            throw new COMException("Encrypt bytes must contains random IV!");
        }

        byte[] ivBytes = new byte[AES_IV_LEN];
        byte[] content = new byte[bufferComposed.length - AES_IV_LEN];
        System.arraycopy(bufferComposed, 0, ivBytes, 0, ivBytes.length);
        System.arraycopy(bufferComposed, ivBytes.length, content, 0, content.length);

        byte[] bRet;
            Cipher cipher;
            try {
                cipher = Cipher.getInstance(ALGORITHM_CBC);
            } catch (NoSuchPaddingException e) {
                throw new COMException(e);
            } catch (NoSuchAlgorithmException e) {
                throw new COMException(e);
            }

            SecretKeySpec key = new SecretKeySpec(encrptKey, 0, AES_128_KEY_LEN, "AES");
            try {
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
            } catch (InvalidKeyException e) {
                throw new COMException(e);
            } catch (InvalidAlgorithmParameterException e) {
                throw new COMException(e);
            }

            try {
                // Decrypting with the wrong key or tampered data usually fails the padding check
                // here, and this surfaces as a COMException.
                bRet = cipher.doFinal(content);
            } catch (IllegalBlockSizeException e) {
                throw new COMException(e);
            } catch (BadPaddingException e) {
                throw new COMException(e);
            }

        return bRet;

    }

    /**
     * The IV is not stored in the output, so decryptStream must be given the same key and IV that
     * were used here.
     */
    public static byte[] encryptStream(byte[] key, byte[] content, byte[] ivSpec) throws COMException {
        return encryptStreamImpl(Cipher.ENCRYPT_MODE, key, content, ivSpec);
    }

    public static byte[] decryptStream(byte[] key, byte[] content, byte[] ivSpec) throws COMException {
        return encryptStreamImpl(Cipher.DECRYPT_MODE, key, content, ivSpec);
    }

    /**
     * Empty content returns early before the key is checked. OFB without padding keeps the length,
     * so 5 input bytes give 5 output bytes. The IV must be 16 bytes, or init fails and a
     * COMException is raised.
     */
    public static byte[] encryptStreamImpl(int mode, byte[] key, byte[] content, byte[] ivSpec)
            throws COMException {
        if (ArrayUtils.isEmpty(content)) {
            return ArrayUtils.createEmpty();
        }
        if (ArrayUtils.isEmpty(key) || ArrayUtils.sizeOf(key) != 16) {
            throw new COMException("key is invalid");
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM_OFB);
            SecretKeySpec secretKey = new SecretKeySpec(key, 0, AES_128_KEY_LEN, "AES");
            cipher.init(mode, secretKey, new IvParameterSpec(ivSpec));
            return cipher.doFinal(content);
        } catch (InvalidKeyException e) {
            // The COMException message carries only the name of the caught exception type.
            throw new COMException("InvalidKeyException");
        } catch (InvalidAlgorithmParameterException e) {
            throw new COMException("InvalidAlgorithmParameterException");
        } catch (NoSuchPaddingException e) {
            throw new COMException("NoSuchPaddingException");
        } catch (NoSuchAlgorithmException e) {
            throw new COMException("NoSuchAlgorithmException");
        } catch (IllegalBlockSizeException e) {
            throw new COMException("IllegalBlockSizeException");
        } catch (BadPaddingException e) {
            throw new COMException("BadPaddingException");
        }
    }

    /**
     * 加密入口
     *
     * @param context 加密内容
     * @return 加密结果
     */
    public static String encrypt(String context) {
        // Uses the common-type key; null or blank text is returned as is.
        return encrypt(context, CompatEncryptKey.getKey());
    }

    /**
     * 解密入口
     *
     * @param hexcode 解密内容
     * @return 解密结果
     */
    public static String decrypt(String hexcode) {
        // Null or empty text is returned unchanged; a failed decryption yields an empty byte
        // array, which is then converted by CharsetUtils.bytesAsString.
        if (StringUtils.isEmpty(hexcode)) {
            return hexcode;
        }
        return CharsetUtils.bytesAsString(decrypt(hexcode, CompatEncryptKey.getKey()));
    }

     /**
     * 加密入口
     *
     * @param btData byte[] type input data
     * @return 加密结果
     */
    public static byte[] encrypt(byte[] btData) {
        byte[] result;
        try {
            // Null or empty input makes encryptImpl throw, so the result is an empty array.
            result = encodeAnddecode(btData, CompatEncryptKey.getKey(), 0, 0);
        } catch (COMException comExe) {
            LogManager.error(TAG,"encrypt fail.");
            result = new byte[]{};
        }
        return result;
    }

    /**
     * 解密入口
     *
     * @param btData byte[] type input data
     * @return 解密结果
     */
    public static byte[] decrypt(byte[] btData) {
        byte[] result;
        try {
            // A failure is logged with the same "encrypt fail." message as encryption and yields
            // an empty array.
            result = encodeAnddecode(btData, CompatEncryptKey.getKey(), 0, 1);
        } catch (COMException comExe) {
            LogManager.error(TAG,"encrypt fail.");
            result = new byte[]{};
        }
        return result;
    }
}
