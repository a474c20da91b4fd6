/*
 * A string key-value store with a database table of Pair rows behind a process-wide HashMap.
 * Writes can update the map right away and then persist on a background task. Reads check the map
 * first and query the database on a miss or an empty value. The boolean, int and long getters all
 * go through getString and fall back to a default. CACHE is guarded by LOCK, and the single static
 * DAO is shared by every method.
 */
package com.huawei.hms.mediacenter.components.cache.namevalue;

import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.mediacenter.data.local.database.DatabaseHelper;
import com.huawei.hms.mediacenter.data.local.database.Pair;
import com.huawei.hms.mediacenter.musicbase.server.api.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NameValueMgr {
    public static final String TAG = "NameValueMgr";

    /**
     * Filled with one entry in the static block below.
     */
    public static final Set<String> MEMORY_KEYS = new HashSet<>();

    /**
     * Singleton calls create to build the instance that getInstance returns through
     * INSTANCE.get().
     */
    public static final Singleton<NameValueMgr> INSTANCE = new Singleton<NameValueMgr>() {
        @Override
        public NameValueMgr create() {
            return new NameValueMgr();
        }
    };

    /**
     * Every read and write of CACHE in this class takes this lock, because HashMap itself is not
     * thread-safe.
     */
    public static final Object LOCK = new Object();
    public static final HashMap<String, String> CACHE = new HashMap<>();

    static {
        MEMORY_KEYS.add("agree");
    }

    /**
     * This is built when the class is initialized, so the DatabaseHelper instance must be usable
     * before NameValueMgr is first touched.
     */
    public static Pair.Dao mPairDao = new Pair.Dao(DatabaseHelper.getInstance().getDaoSession());

    private NameValueMgr() {
    }

    public static NameValueMgr getInstance() {
        return INSTANCE.get();
    }

    public static void putInCache(String name, String value) {
        synchronized (LOCK) {
            CACHE.put(name, value);
            LogManager.debug(TAG, "putInCache name : " + name + " value: " + value);
        }
    }

    public static String getFromCache(String name) {
        synchronized (LOCK) {
            String value = CACHE.get(name);
            LogManager.debug(TAG, "getFromCache name : " + name + " value: " + value);
            return value;
        }
    }

    /**
     * 异步写入，同时写入内存缓存
     *
     * @param name name
     * @param value value
     */
    public static void putStringAsync(String name, String value) {
        // Defaults useCache to true, so the value is visible to getString before the database
        // write finishes.
        putStringAsync(name, value, true);
    }

    /**
     * 异步写入
     *
     * @param name name
     * @param value value
     * @param useCache 是否同时写入内存缓存
     */
    public static void putStringAsync(String name, String value, boolean useCache) {
        putStringAsync(name, value, useCache, null);
    }

    /**
     * 异步写入，写入完成后回调
     *
     * @param name name
     * @param value value
     * @param useCache 是否同时写入内存缓存
     * @param callback 写入完成后的回调，可为空
     */
    public static void putStringAsync(final String name, final String value,
            boolean useCache, final Callback callback) {
        LogManager.debug(TAG, "putStringAsync name : " + name + " value: " + value);
        // Only a null name is rejected. An empty name is cached and stored like any other name.
        if (name == null) {
            LogManager.warn(TAG, "putStringAsync name param is empty!");
            return;
        }
        // The cache is updated on the caller's thread before the database task is queued. A
        // getString right after this call therefore returns the new value even if it is not yet
        // persisted.
        if (useCache) {
            putInCache(name, value);
        }
        BackgroundTaskUtils.submit(new Runnable() {
            @Override
            public void run() {
                // insertOrReplace means a repeated name overwrites the earlier row. If it throws,
                // the callback is not reached.
                mPairDao.insertOrReplace(new Pair(name, value));
                if (callback != null) {
                    callback.onSuccess("");
                }
            }
        });
    }

    /**
     * Updates the cache and then the database on the caller's thread in one transaction call.
     * Unlike putStringAsync, nothing is submitted to a background task.
     */
    public void putStringsAsync(Map<String, String> kvs) {
        if (ArrayUtils.isEmpty(kvs)) {
            return;
        }
        synchronized (LOCK) {
            CACHE.putAll(kvs);
        }
        List<Pair> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : kvs.entrySet()) {
            pairs.add(new Pair(entry.getKey(), entry.getValue()));
        }
        mPairDao.insertOrReplaceInTx(pairs);
    }

    /**
     * 同步读取，优先读内存缓存，缓存为空时从数据库读取
     *
     * @param name name
     * @return String
     */
    public static String getString(String name) {
        // getString treats a null or empty cached value as a miss. For example, after
        // putStringAsync("k", ""), getString("k") still queries the database.
        if (name == null) {
            LogManager.warn(TAG, "getString name param is empty!");
            return null;
        }
        String value = getFromCache(name);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // The database result is returned without being written into CACHE, so every miss queries
        // the database again.
        return updateData(name);
    }

    /**
     * Reads straight from the database, bypassing CACHE entirely.
     */
    public static String updateData(String sharepreferenceName) {
        if (sharepreferenceName == null) {
            LogManager.warn(TAG, "updateData name param is empty!");
            return null;
        }
        return mPairDao.getValueByKey(sharepreferenceName);
    }

    /**
     * Both a null and an empty stored value yield defaultValue.
     */
    public String getString(String name, String defaultValue) {
        String value = getString(name);
        LogManager.debug(TAG, "getString " + " name = " + name + ", defaultVaule = "
                + defaultValue + ", value = " + value);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return defaultValue;
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        String value = getString(name);
        LogManager.debug(TAG, "getBoolean  " + " name = " + name + ", defaultVaule = "
                + defaultValue + ", value = " + value);
        if (!TextUtils.isEmpty(value)) {
            // Any non-empty value that is not "true" in some letter case returns false, not the
            // default. For example, "TRUE" gives true and "yes" gives false.
            return "true".equalsIgnoreCase(value);
        }
        return defaultValue;
    }

    public static int getInt(String name, int defaultValue) {
        String value = getString(name);
        LogManager.debug(TAG, "getInt  " + " name = " + name + ", defaultValue = "
                + defaultValue + ", value = " + value);
        if (!TextUtils.isEmpty(value)) {
            // A null or empty value never reaches the parser. It returns defaultValue directly.
            return MathUtils.parseInt(value, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Same lookup as getInt, but without logging.
     */
    public long getLong(String name, long defaultValue) {
        String value = getString(name);
        if (!TextUtils.isEmpty(value)) {
            return MathUtils.parseLong(value, defaultValue);
        }
        return defaultValue;
    }
}
