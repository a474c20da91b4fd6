package com.huawei.hms.soundeffectapi;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.huawei.hms.soundeffectapi";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "productMarket";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final String FLAVOR_channel = "market";

    public static final String FLAVOR_environment = "product";
}
