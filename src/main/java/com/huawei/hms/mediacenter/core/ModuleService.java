package com.huawei.hms.mediacenter.core;

/**
 * Identify a module interface.
 */
public @interface ModuleService {
  String module();

  // Module interface path
  String name();
}
