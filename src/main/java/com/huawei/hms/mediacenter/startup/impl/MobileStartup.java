/*
 * Defines integer CType codes, reports which of them are supported, and returns CTYPE_AT as the
 * carrier type whatever the runtime state.
 */
package com.huawei.hms.mediacenter.startup.impl;

/*
   MobileStartup
 */
public final class MobileStartup {

    /*
       内置CType
     */
    public static final int CTYPE_HW = 0;

    public static final int CTYPE_KT = 7;

    public static final int CTYPE_AT = 8;

    public static final int CTYPE_QT = 9;

    public static final int CTYPE_UNKNOWN = -1;

    public static final int CTYPE_WB = 10;

    public static final int CTYPE_QQ = 6;

    public static final int CTYPE_HW_VIDEO = 20;

    /**
     * 有声书CType
     */
    public static final int CTYPE_HW_AUDIOBOOK = 100;

    /**
     * Returns true for exactly seven codes: 0, 7, 8, 9, 10, 20 and 100; CTYPE_QQ (6),
     * CTYPE_UNKNOWN (-1) and any other value give false.
     */
    public static boolean isSupportSongCodeType(int songCodeType) {
        return songCodeType == CTYPE_KT || songCodeType == CTYPE_AT || songCodeType == CTYPE_QT
                || songCodeType == CTYPE_WB || songCodeType == CTYPE_HW_VIDEO || songCodeType == CTYPE_HW_AUDIOBOOK
                || songCodeType == CTYPE_HW;
    }

    public static int getCarrierType() {
        return CTYPE_AT;
    }
}
