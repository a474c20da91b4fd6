package com.huawei.hms.audiokit;

/**
 * 音频工具包build配置
 *
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.huawei.hms.audiokit";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "product";

    public static final int VERSION_CODE = 10000300;

    public static final String VERSION_NAME = "1.0.0.300";
}
