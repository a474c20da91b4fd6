/*
 * Reads the EMUI API level and version string from system properties once, when VERSION is first
 * loaded, and compares the level against fixed version codes. A missing property yields level 0,
 * which makes every check return false.
 */
package com.huawei.hms.common.utils;

import android.os.SystemProperties;

public class EmuiUtils {

    public static class VERSION {

        /**
         * Read once at class initialisation, so later property changes are not seen.
         */
        public static final int EMUI_SDK_INT = SystemProperties.getInt("ro.build.hw_emui_api_level", 0);

        public static final String EMUI_SDK = SystemProperties.get("ro.build.version.emui", "");
    }

    public static class VERSIONCODES {
        public static final int EMUI_10_0 = 21;

        public static final int EMUI_3_0_5 = 8;

        public static final int EMUI_4_0 = 9;

        public static final int EMUI_4_1 = 10;

        public static final int EMUI_5_0 = 11;

        public static final int EMUI_9_0 = 17;

        public static final int UNKNOWN_EMUI = 0;
    }

    public static boolean isEMUI10() {
        return VERSION.EMUI_SDK_INT >= VERSIONCODES.EMUI_10_0;
    }

    public static boolean isEMUI5() {
        return VERSION.EMUI_SDK_INT >= VERSIONCODES.EMUI_5_0;
    }

    public static boolean isEMUI9() {
        return VERSION.EMUI_SDK_INT >= VERSIONCODES.EMUI_9_0;
    }

    public static boolean isEMUI() {
        // Any positive API level counts as EMUI.
        return VERSION.EMUI_SDK_INT > VERSIONCODES.UNKNOWN_EMUI;
    }
}
