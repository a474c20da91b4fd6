/*
 * Holds a single custom permission name string for broadcast use.
 */
package com.huawei.hms.mediacenter.constant.permissions;

public final class BroadcastPermissions {
  /**
   * 内部访问权限.
   */
  public static final String INTERNAL_PERMISSION = "com.huawei.hms.mediacenter.permission.INTERACTION";
}
