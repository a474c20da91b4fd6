/*
 * Supplies AES work keys by type, caching them in memory and storing them encrypted in the
 * "AesKeyPref" shared preferences. On a cache miss, getKeyImpl reads or creates a stored seed and
 * turns it into a salt and then a master key through CompatKeyGen. It then uses that master key to
 * decrypt the stored work key, or to generate, encrypt and store a new one. getKey() and
 * AES128Encrypter use TYPE_COMMON, and getDbPwd returns the TYPE_DATABASE key as a string. If the
 * work key comes back empty, the stored copy is cleared and the lookup is retried once.
 */
package com.huawei.hms.common.components.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.CharsetUtils;
import com.huawei.hms.common.utils.StringUtils;

/**
 *
 * Get workkey.
 *
 */
public final class CompatEncryptKey {


    public static final String TAG = "EncrptKey";

    public static final String AES_KEY_PREF_NAME = "AesKeyPref";
    /**
     * Key types are the indexes into RANDOMS, WORKKEYS and MEMORY_WORKKEYS.
     */
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_DATABASE = 2;
    public static final int MAX_TRY_COUNT = 1;

    /**
     * 密钥随机种子
     */
    public static final String AES_RANDOM_COMMON = "AES_RANDOM_COMMON";

    public static final String AES_RANDOM_DATABASE = "AES_RANDOM_DATABASE";

    /**
     * Maps each key type to the preference name under which its Base64 seed is stored.
     */
    public static final SparseArray<String> RANDOMS = new SparseArray<String>(4);

    static {
        RANDOMS.put(TYPE_COMMON, AES_RANDOM_COMMON);
        RANDOMS.put(TYPE_DATABASE, "AES_RANDOM_DATABASE");
    }

    public static final String AES_EN_WORKKEY_COMMON = "AES_EN_WORKKEY_COMMON";

    public static final String AES_EN_WORKKEY_DATABASE = "AES_EN_WORKKEY_DATABASE";

    /**
     * Maps each key type to the preference name under which its encrypted work key is stored.
     */
    public static final SparseArray<String> WORKKEYS = new SparseArray<String>(4);

    static {
        WORKKEYS.put(TYPE_COMMON, AES_EN_WORKKEY_COMMON);
        WORKKEYS.put(TYPE_DATABASE, "AES_EN_WORKKEY_DATABASE");
    }

    /**
     * In-memory cache of work keys by type; the shown code only adds entries and never removes
     * them.
     */
    public static final SparseArray<byte[]> MEMORY_WORKKEYS = new SparseArray<byte[]>(4);
    /**
     * Counts retries within one load; getKey resets it, so each uncached lookup gets at most
     * MAX_TRY_COUNT retries.
     */
    public static int mTryCount = 0;

    public static boolean exist() {
        return exist(TYPE_COMMON);
    }

    public static String getDbPwd() {
        return CharsetUtils
                .bytesAsString(getKey(TYPE_DATABASE));
    }

    public static byte[] getKey() {
        return getKey(TYPE_COMMON);
    }

    /**
     * Reports only whether an encrypted work key string is stored, not whether it can still be
     * decrypted.
     */
    public static boolean exist(int keyType) {
        SharedPreferences prefs;
        String aesEnWorkkey;

        prefs = Environment.getApplicationContext()
                .getSharedPreferences(AES_KEY_PREF_NAME, Context.MODE_PRIVATE);
        aesEnWorkkey = prefs.getString(WORKKEYS.get(keyType), "");
        return !StringUtils.isEmpty(aesEnWorkkey);
    }

    public static byte[] getKey(int keyType) {
        // A cache hit returns the cached array itself, so every caller shares the same instance.
        byte[] key = MEMORY_WORKKEYS.get(keyType);
        if (!ArrayUtils.isEmpty(key)) {
            return key;
        }
        mTryCount = 0;
        byte[] result = getKeyImpl(keyType);
        // An empty result is not cached, so the next call attempts the load again.
        if (!ArrayUtils.isEmpty(result)) {
            MEMORY_WORKKEYS.put(keyType, result);
        }
        return result;
    }

    public static byte[] getKeyImpl(int keyType) {
        // Order matters: the seed produces the salt, the salt produces the master key, and the
        // master key unlocks the work key.
        byte[] mKey = getWorkKey(keyType,
                CompatKeyGen.genMKey(getSalt(getRandom(keyType), keyType)));
        if (ArrayUtils.isEmpty(mKey)) {
            LogManager.warn(TAG, "WorkKey is Empty!mTryCount: " + mTryCount);
            // static防止重复进入，导致栈溢出
            if (mTryCount < MAX_TRY_COUNT) {
                SharedPreferences.Editor editor = Environment.getApplicationContext()
                        .getSharedPreferences(AES_KEY_PREF_NAME, Context.MODE_PRIVATE).edit();
                editor.putString(WORKKEYS.get(keyType), "");
                // commit writes synchronously, so the recursive call below reads the cleared
                // value.
                editor.commit();

                // 再次获取worker key
                mTryCount++;
                // With MAX_TRY_COUNT at 1, there are at most two attempts in total.
                mKey = getKeyImpl(keyType);
            }
        }
        return mKey;
    }

    public static String getRandom(int keyType) {
        String randomStr;
        String encodeStr;

        SharedPreferences prefs =
                Environment.getApplicationContext().getSharedPreferences(AES_KEY_PREF_NAME, Context.MODE_PRIVATE);

        randomStr = prefs.getString(RANDOMS.get(keyType), "");
        // On first use, 16 new bytes are stored as Base64; later calls decode the stored seed and
        // re-encode it with the same flags.
        if (TextUtils.isEmpty(randomStr)) {
            encodeStr = Base64.encodeToString(KeyGen.genRand(AES128Encrypter.AES_IV_LEN), Base64.DEFAULT);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(RANDOMS.get(keyType), encodeStr);
            editor.apply();
        } else {
            encodeStr = Base64.encodeToString(Base64.decode(randomStr, Base64.DEFAULT), Base64.DEFAULT);
        }


        return encodeStr;
    }

    public static byte[] getSalt(String random, int keyType) {
        byte[] salt = CompatKeyGen.genSalt(random, null);
        return salt;
    }

    public static byte[] getWorkKey(int keyType, byte[] mkey) {

        String workKeyStr;
        byte[] workKey;
        byte[] encryptKey;

        SharedPreferences prefs =
                Environment.getApplicationContext().getSharedPreferences(AES_KEY_PREF_NAME, Context.MODE_PRIVATE);
        workKeyStr = prefs.getString(WORKKEYS.get(keyType), "");
        if (TextUtils.isEmpty(workKeyStr)) {
            // The argument is in bits: 16 * 8 = 128.
            workKey = CompatKeyGen.genWKey(AES128Encrypter.AES_128_KEY_LEN * 8);

            encryptKey = CompatKeyGen.encrypt(workKey, mkey);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(WORKKEYS.get(keyType), Base64.encodeToString(encryptKey, Base64.DEFAULT));
            // apply writes asynchronously; the new key is returned immediately without waiting for
            // the write.
            editor.apply();
        } else {
            // The stored string is Base64-decoded and then decrypted with the master key; if this
            // yields an empty array, getKeyImpl clears the entry and regenerates it.
            workKey = CompatKeyGen.decrypt(Base64.decode(CharsetUtils.stringAsBytes(workKeyStr),
                    Base64.DEFAULT), mkey);
        }

        return workKey;
    }
}
