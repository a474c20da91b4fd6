package com.huawei.hms.common;

/**
 * A class to store all the build config info for the library.
 *
 */
public final class BuildConfig {
    /**
     * If is debug environment or not.
     */
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.huawei.hms.common";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "product";

    public static final int VERSION_CODE = 10000300;

    public static final String VERSION_NAME = "1.0.0.300";
}
