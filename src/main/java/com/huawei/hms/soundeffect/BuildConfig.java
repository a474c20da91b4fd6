package com.huawei.hms.soundeffect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.huawei.hms.soundeffect";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productMarket";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from product flavor: product
  public static final String FLAVOR_environment = "product";
  // Fields from product flavor: market
  public static final String FLAVOR_channel = "market";
}
