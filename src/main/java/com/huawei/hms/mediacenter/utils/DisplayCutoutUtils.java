package com.huawei.hms.mediacenter.utils;

import android.os.Build;

/**
 * 其他工具类
 */
public final class DisplayCutoutUtils {
    /**
     * 判断是否 P 及以上版本
     *
     * @return 是返回true, 不是返回false
     */
    public static boolean isPVersionOrHigher() {
        // True on API 28, Android 9, and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
