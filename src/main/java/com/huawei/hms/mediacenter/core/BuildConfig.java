package com.huawei.hms.mediacenter.core;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.huawei.hms.mediacenter.core";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "product";

  public static final int VERSION_CODE = 10000300;

  public static final String VERSION_NAME = "1.0.0.300";
  // Field from build type: release
  public static final boolean DEBUG = false;
}
