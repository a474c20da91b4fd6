/*
 * Named int constants, each equal to the number in its own name. The class holds no logic.
 */
package com.huawei.hms.mediacenter.data.local.database;

public class DBVersionCodes {
    /**
     * From here down to 121117102, the values are declared in ascending numeric order.
     */
    public static final int DATABASE_VERSION_121002300 = 121002300;
    public static final int DATABASE_VERSION_121100100 = 121100100;
    public static final int DATABASE_VERSION_121100300 = 121100300;
    public static final int DATABASE_VERSION_121100303 = 121100303;
    public static final int DATABASE_VERSION_121100307 = 121100307;
    public static final int DATABASE_VERSION_121101001 = 121101001;
    public static final int DATABASE_VERSION_121102001 = 121102001;
    public static final int DATABASE_VERSION_121103300 = 121103300;
    public static final int DATABASE_VERSION_121104001 = 121104001;
    public static final int DATABASE_VERSION_121106001 = 121106001;
    public static final int DATABASE_VERSION_121107001 = 121107001;
    public static final int DATABASE_VERSION_121110001 = 121110001;
    public static final int DATABASE_VERSION_121112001 = 121112001;
    public static final int DATABASE_VERSION_121112301 = 121112301;
    public static final int DATABASE_VERSION_121113001 = 121113001;
    public static final int DATABASE_VERSION_121114001 = 121114001;
    public static final int DATABASE_VERSION_121115001 = 121115001;
    public static final int DATABASE_VERSION_121116001 = 121116001;
    public static final int DATABASE_VERSION_121116300 = 121116300;
    public static final int DATABASE_VERSION_121117001 = 121117001;
    public static final int DATABASE_VERSION_121117100 = 121117100;
    public static final int DATABASE_VERSION_121117102 = 121117102;
    /**
     * Declared last but numerically the smallest, so any check with < or > puts 80006000 before
     * 121002300. Declaration order does not match value order here.
     */
    public static final int DATABASE_VERSION_80006000 = 80006000;
}
