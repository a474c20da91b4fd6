/*
 * A lookup table with a fallback value, assembled by Builder: apply adds pairs to an ArrayMap,
 * applyDefault sets the fallback, and build wraps them. get returns the fallback for a null key, a
 * missing key or a key mapped to null, while getWithNull returns the map's raw result.
 */
package com.huawei.hms.common.utils;

import androidx.collection.ArrayMap;

import java.util.Map;

public class ObjectMapper<KT, VT> {
    public final Map<KT, VT> objectMap;

    public final VT defaultValue;

    private ObjectMapper(Map<KT, VT> objectMap, VT defaultValue) {
        this.objectMap = objectMap;
        this.defaultValue = defaultValue;
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>();
    }

    public VT get(KT k) {
        if (k == null) {
            return defaultValue;
        }
        VT v = objectMap.get(k);
        return (v == null) ? defaultValue : v;
    }

    public VT getWithNull(KT k) {
        return objectMap.get(k);
    }

    public static class Builder<K, V> {
        public Map<K, V> buildMap = new ArrayMap<>();

        public V defaultValue;

        public Builder<K, V> apply(K k, V v) {
            buildMap.put(k, v);
            return this;
        }

        public Builder<K, V> applyDefault(V defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public ObjectMapper<K, V> build() {
            // The builder's map is handed over rather than copied, so calling apply after build
            // also changes the built mapper.
            return new ObjectMapper<>(buildMap, defaultValue);
        }
    }
}
