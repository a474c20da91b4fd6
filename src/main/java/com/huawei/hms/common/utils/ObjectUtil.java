package com.huawei.hms.common.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;

public class ObjectUtil {
    public static final String TAG = "ObjectUtil";

    /**
     * 判断两个object是否相同
     *
     * @param a object
     * @param b object
     * @return 是否相同
     */
    public static boolean equals(Object a, Object b) {
        // Two nulls compare equal. Only a's equals is used, so an asymmetric equals can give
        // different results for (a, b) and (b, a).
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * 计算给定对象数组的hash代码（hashcode）。
     *
     * @param objects 对象数组
     * @return 对象数组的hash代码
     */
    public static int hash(Object... objects) {
        // With no arguments this hashes an empty array, giving 1.
        return Arrays.hashCode(objects);
    }

    /**
     * 检查指定的对象的引用不为null，如果对象为空，则会抛出一个异常。
     *
     * @param obj 任何类型的对象
     * @throws NullPointerException 如果给定的参数是null
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * 检查指定的对象的引用不为null。如果对象为null，则会抛出一个异常。
     *
     * @param obj 任何类型的对象
     * @param message 异常消息中的详细信息
     * @throws NullPointerException 如果给定的参数为空
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * A null value unboxes to false instead of throwing.
     */
    public static boolean safeUnbox(Boolean value) {
        return value == null ? false : value;
    }
    /**
     * 防止拆箱问题
     *
     * @param object 待拆箱的对象
     * @return 拆箱后的值
     */
    public static boolean safeUnboxBoolean(Object object) {
        // Anything that is not a Boolean, including null, gives false.
        return object instanceof Boolean ? safeUnbox((Boolean)object) : false;

    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Only an Integer yields its value. Long, Short, String and null give 0 and are not converted.
     */
    public static int safeUnboxInt(Object object) {
        int result = 0;
        if (object instanceof Integer) {
            result = (Integer)object;
        }
        return result;
    }

    /**
     * 如果object不为空则返回object的toString值，object为空则返回空字符串
     *
     * @param object 对象
     * @return String
     */
    public static String toString(Object object) {
        return object != null ? object.toString() : "";
    }

    /**
     * 直接返回Activity，防止Context强制转换导致崩溃
     *
     * @param context 上下文
     * @return Activity
     */
    public static Activity unbox(Context context) {
        // Returns null for contexts that are not an Activity, so callers must null-check.
        return (context instanceof Activity) ? ((Activity)context) : null;
    }

    /**
     * Returns -1, 0 or 1, the same as Long.compare.
     */
    public static int compare(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
