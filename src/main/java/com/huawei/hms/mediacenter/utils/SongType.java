/*
 * Holds string codes for song scope and visit control and int codes for audio formats; "1" is both
 * SONGTYPE_ALL and VISIT_CONTROL_BLOCK, so values are only meaningful within their own group.
 */
package com.huawei.hms.mediacenter.utils;

public class SongType {

    public static final String SONGTYPE_ALL = "1";
    public static final String SONGTYPE_SECTION = "2";

    public static final String VISIT_CONTROL_PLAY = "0";

    public static final String VISIT_CONTROL_BLOCK = "1";


    public static final int SONG_TYPE_HIRES = 1;
    public static final int SONG_TYPE_MORE_CHANNEL = 2;
    public static final int SONG_TYPE_DSD = 3;
    public static final int SONG_TYPE_CD = 4;


}
