package com.huawei.hms.mediacenter.musicbase;

public final class BuildConfig
{
    public static final int VERSION_CODE = 10000300;

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.huawei.hms.mediacenter.musicbase";

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "1.0.0.300";

    public static final String FLAVOR = "product";
}
