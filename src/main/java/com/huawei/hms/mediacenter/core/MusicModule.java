package com.huawei.hms.mediacenter.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Identify a module.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface MusicModule {
  /**
   * CLASS retention keeps this in class files but hides it from reflection at run time. The nested
   * markers declare no target or retention, so the defaults apply.
   */
  String value();

  /**
   * Identify a service.
   */
  @interface Service {
  }

  /**
   * Identify an activity.
   */
  @interface Activity {
  }

  /**
   * Identify a fragment.
   */
  @interface Fragment {
  }
}
