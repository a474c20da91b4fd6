/*
 * Audio quality codes for download authorization, kept as the strings "1" through "4", one per
 * level.
 */
package com.huawei.hms.mediacenter.constant.id;

public class DownloadSource {
  public static final String AUTH_QUALITY_SUPER = "3";

  public static final String AUTH_QUALITY_HIGH_RES = "4";

  public static final String AUTH_QUALITY_HIGH = "2";

  public static final String AUTH_QUALITY_NORMAL = "1";
}
