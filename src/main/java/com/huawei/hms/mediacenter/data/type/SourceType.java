/*
 * Classifies a source-type string against three codes declared in the nested Type annotation, each
 * check going through StringUtils.sEquals. isSupport accepts only the WB and AT codes, so a value
 * that passes isHWMv still counts as unsupported.
 */
package com.huawei.hms.mediacenter.data.type;

import com.huawei.hms.common.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SourceType {
    public static boolean isATMv(@Type String sourceType) {
        return StringUtils.sEquals(Type.AT, sourceType);
    }

    public static boolean isWBMv(@Type String sourceType) {
        return StringUtils.sEquals(Type.WB, sourceType);
    }

    public static boolean isHWMv(@Type String sourceType) {
        return StringUtils.sEquals(Type.HW, sourceType);
    }

    public static boolean isSupport(@Type String sourceType) {
        return isATMv(sourceType) || isWBMv(sourceType);
    }

    /**
     * Source retention: the annotation only marks parameters for tooling and is absent from class
     * files, while its String members serve as the code values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String WB = "1";

        String AT = "2";

        String HW = "3";
    }
}
