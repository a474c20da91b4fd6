/*
 * Holds one work key as bytes, as a string or both, with a flag for whether it came from a key
 * store. All fields are final and are set through the three-argument constructor.
 */
package com.huawei.hms.common.components.encrypt;

import com.huawei.hms.common.utils.ArrayUtils;

/**
 * 用于存储密钥信息的类
 */
public class WorkKeyBean {
    public final byte[] key;

    public final String keyString;

    public final boolean fromKeyStore;

    public WorkKeyBean(boolean fromKeyStore, byte[] key) {
        this(fromKeyStore, key, null);
    }

    public WorkKeyBean(boolean fromKeyStore, String keyString) {
        this(fromKeyStore, null, keyString);
    }

    public WorkKeyBean(boolean fromKeyStore, byte[] key, String keyString) {
        this.fromKeyStore = fromKeyStore;
        // A null or empty array is swapped for ArrayUtils.createEmpty(). The string-only
        // constructor passes null and ends up here.
        this.key = ArrayUtils.isEmpty(key) ? ArrayUtils.createEmpty() : key;
        this.keyString = keyString;
    }

    public byte[] getKey() {
        // Hands out a copy, so callers of getKey cannot change the stored bytes through the
        // returned array.
        return this.key.clone();
    }

    public String getStringKey() {
        return this.keyString;
    }

    public boolean isFromKeyStore() {
        return this.fromKeyStore;
    }
}
