/*
 * String codes "1" to "4" for audio quality levels, plus a Type marker annotation.
 */
package com.huawei.hms.mediacenter.data.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface QualityType {
    public static final String CHOICEST = "4";
    public static final String HIGH = "3";
    public static final String INFERIOR = "1";
    public static final String NORMAL = "2";

    /**
     * Source retention only, so the annotation does not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
