package com.huawei.hms.common.components.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ArrayUtils;

/**
 * The key for cached media streams: 16 random bytes made once per install and kept in the shared
 * preferences encrypted with the common work key ({@link AES128Encrypter#encrypt(byte[])}).
 */
public final class StreamKey {
    public static final String TAG = "StreamKey";

    public static final String STREAM_KEY_PREF_NAME = "StreamKeyPref";

    public static final String STREAM_EN_KEY = "STREAM_EN_KEY";

    private static WorkKeyBean sCurrentKey;

    private StreamKey() {
    }

    /**
     * @return the stream key; made and stored on first use, and again if the stored one is lost
     */
    public static synchronized WorkKeyBean getCurrentKeyBean() {
        if (sCurrentKey == null) {
            sCurrentKey = new WorkKeyBean(false, loadOrCreateKey());
        }
        return sCurrentKey;
    }

    /**
     * @return a fresh random IV for one stream
     */
    public static byte[] genStreamIv() {
        return KeyGen.genRand(AES128Encrypter.AES_IV_LEN);
    }

    private static byte[] loadOrCreateKey() {
        SharedPreferences prefs = Environment.getApplicationContext()
                .getSharedPreferences(STREAM_KEY_PREF_NAME, Context.MODE_PRIVATE);
        String stored = prefs.getString(STREAM_EN_KEY, "");
        if (!TextUtils.isEmpty(stored)) {
            try {
                byte[] key = AES128Encrypter.decrypt(Base64.decode(stored, Base64.DEFAULT));
                if (ArrayUtils.sizeOf(key) == AES128Encrypter.AES_128_KEY_LEN) {
                    return key;
                }
            } catch (IllegalArgumentException e) {
                LogManager.warn(TAG, "stored stream key is not Base64");
            }
            LogManager.warn(TAG, "stored stream key unreadable, making a new one");
        }
        byte[] key = KeyGen.genRand(AES128Encrypter.AES_128_KEY_LEN);
        byte[] encrypted = AES128Encrypter.encrypt(key);
        if (ArrayUtils.isEmpty(encrypted)) {
            // Not stored in plain form: the key then lasts only for this process.
            LogManager.error(TAG, "stream key encryption failed");
        } else {
            prefs.edit().putString(STREAM_EN_KEY, Base64.encodeToString(encrypted, Base64.DEFAULT)).commit();
        }
        return key;
    }
}
