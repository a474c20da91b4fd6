package com.huawei.hms.mediacenter.musicbase.network;

import android.util.SparseArray;

import com.huawei.hms.common.utils.ArrayUtils;

import java.util.Map;

/**
 * Cache information to be reported
 *
 */
public final class CacheReportInfo {
    /**
     * Upper bound on cached entries; putInfo evicts one entry once the count passes 16.
     */
    public static final int MAX_CACHE_SIZE = 16;

    public static final SparseArray<Map<String, String>> CACHE_INFOS =
            new SparseArray<>(MAX_CACHE_SIZE);

    public static final Object LOCK = new Object();

    /**
     * Get cache information based on the hash code of call
     *
     * @param callHash is the hash code of call.
     * @return Returns the information.
     */
    public static Map<String, String> getInfo(int callHash) {
        synchronized (LOCK) {
            Map<String, String> map = CACHE_INFOS.get(callHash);
            if (map != null) {
                // Removing on read makes each entry one-shot: a second lookup for the same call
                // hash returns null.
                CACHE_INFOS.remove(callHash);
            }
            return map;
        }
    }

    /**
     * Put information into the cache, with the maximum value is 16
     *
     * @param callHash is the hash code of call.
     * @param info     is the information to be reported.
     */
    public static void putInfo(int callHash, Map<String, String> info) {
        // Empty info is not stored.
        if (ArrayUtils.isEmpty(info)) {
            return;
        }
        synchronized (LOCK) {
            CACHE_INFOS.put(callHash, info);
            if (CACHE_INFOS.size() > MAX_CACHE_SIZE) {
                // SparseArray keeps its keys sorted, so keyAt(0) is the smallest hash, not the
                // oldest entry. The seventeenth put evicts the lowest key, which may be the one
                // just added.
                CACHE_INFOS.remove(CACHE_INFOS.keyAt(0));
            }
        }
    }
}
