/*
 * Null-tolerant map helpers: a null map reads as empty, has size 0 and ignores puts.
 */
package com.huawei.hms.common.utils;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {
    public static String getString(Map<?, String> map, Object key, String defaultValue) {
        String value = map != null ? map.get(key) : null;
        // A key that maps to null also yields defaultValue.
        return value == null ? defaultValue : value;
    }

    public static void putNotCoverString(HashMap<String, String> map, String key, String value) {
        // Uses containsKey, so a key already mapped to null is kept, not overwritten.
        if (map != null && !map.containsKey(key)) {
            map.put(key, value);
        }
    }

    public static int sizeOf(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }
}
