/*
 * Internal error codes, each formed by adding a small hex offset to INTERNAL_BASE_ERROR, so every
 * code is negative and no two are equal. Example: PLAY_DISABLE = -16800100 + 0x21 (33) =
 * -16800067.
 */
package com.huawei.hms.mediacenter.data;

public final class ErrorCode {
  public static final int INTERNAL_BASE_ERROR = -16800100;

  public static final int PLAY_DISABLE = INTERNAL_BASE_ERROR + 0x21;

  public static final int PLAYBACK_FAILED = INTERNAL_BASE_ERROR + 0x22;

  public static final int NETWORK_CONN_ERROR = INTERNAL_BASE_ERROR + 0x20;

  public static final int NETWORK_DISCONNECTING = INTERNAL_BASE_ERROR + 0x23;

  public static final int UN_SUPPORT_VIP = INTERNAL_BASE_ERROR + 0x19;

  public static final int ONLINE_ERROR_RESOURCE = INTERNAL_BASE_ERROR + 0x18;

  public static final int ERROR_DECRYPT_FAIL = INTERNAL_BASE_ERROR + 0x1A;

  public static final int ERROR_OFFLINE_CACHE = INTERNAL_BASE_ERROR + 0x17;

  public static final int ERROR_SD_REMOVED = INTERNAL_BASE_ERROR + 0x0D;

  /**
   * A new code needs an offset not yet used; 0x1E here is 30, giving -16800070.
   */
  public static final int GO_TO_HIFI_ERROR_CODE = INTERNAL_BASE_ERROR + 0x001E;

  public static final int HW_HEALTH_VISIT_CONTROL_CODE = INTERNAL_BASE_ERROR + 0x001D;

  public static final int SPACE_NOT_ENOUGH = INTERNAL_BASE_ERROR + 0x001F;

  /**
   * 0x012 equals 0x12 (18), giving -16800082, one above ERROR_NO_DOWNLOAD_STATE_FORBIDDEN at
   * -16800083.
   */
  public static final int ERROR_NO_LOGIN_NO_DOWNLOAD_STATE_FORBIDDEN =
      INTERNAL_BASE_ERROR + 0x012;

  public static final int ERROR_NO_DOWNLOAD_STATE_FORBIDDEN = INTERNAL_BASE_ERROR + 0x011;
}
