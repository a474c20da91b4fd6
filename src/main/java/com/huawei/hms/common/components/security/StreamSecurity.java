/*
 * Turns an optional Base64 key string into raw key bytes and wraps them in an encrypter that hands
 * both operations to AES128Encrypter's stream methods. When the string is blank, the current key
 * from StreamKey is used instead.
 */
package com.huawei.hms.common.components.security;

import android.util.Base64;

import com.huawei.hms.common.components.encrypt.AES128Encrypter;
import com.huawei.hms.common.components.encrypt.StreamKey;
import com.huawei.hms.common.system.COMException;
import com.huawei.hms.common.utils.StringUtils;

public class StreamSecurity {
    public static StreamEncrypter buildEncrypt(String str) {
        return new StreamEncrypter(getKey(str));
    }

    public static byte[] getKey(String str) {
        if (StringUtils.isBlank(str)) {
            return getSelfKey();
        }
        // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw IllegalArgumentException
        // rather than return an empty key.
        return Base64.decode(str, 0);
    }

    public static byte[] getSelfKey() {
        return StreamKey.getCurrentKeyBean().getKey();
    }

    /**
     * Keeps the key array reference exactly as given and passes it, with both caller arrays
     * unchanged, to each AES call.
     */
    public static class StreamEncrypter {
        public final byte[] mKey;

        public StreamEncrypter(byte[] bArr) {
            this.mKey = bArr;
        }

        public byte[] decrypt(byte[] bArr, byte[] bArr2) throws COMException {
            return AES128Encrypter.decryptStream(this.mKey, bArr, bArr2);
        }

        public byte[] encrypt(byte[] bArr, byte[] bArr2) throws COMException {
            return AES128Encrypter.encryptStream(this.mKey, bArr, bArr2);
        }
    }
}
