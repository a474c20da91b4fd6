/*
 * Treats empty artist and album values, and the "<unknown>" placeholder in any letter case, as
 * blank, then joins what remains into a subtitle.
 */
package com.huawei.hms.mediacenter.utils;

import android.text.TextUtils;

import com.huawei.hms.common.utils.StringUtils;

/**
 * UnknownHelper
 */
public final class UnknownHelper {
    public static final String UNKNOWN_STRING = "<unknown>";

    public static boolean isUnknown(String value) {
        return UNKNOWN_STRING.equalsIgnoreCase(value);
    }

    public static String optmzArtistName(String name) {
        if (TextUtils.isEmpty(name) || isUnknown(name)) {
            return "";
        }
        return name;
    }

    public static String optmzAlbumName(String name) {
        if (TextUtils.isEmpty(name) || isUnknown(name)) {
            return "";
        }
        return name;
    }

    /**
     * Gives "artist - album" when both are usable, otherwise whichever one is usable, else "".
     * Example: "<UNKNOWN>" with album "X" gives "X".
     */
    public static String normalizedSubTitle(String artist, String album) {
        String tmpname = "";
        if (TextUtils.isEmpty(optmzAlbumName(album))) {
            tmpname = optmzArtistName(artist);
        } else {
            tmpname = optmzArtistName(artist);

            if (StringUtils.isEmpty(tmpname)) {
                tmpname = optmzAlbumName(album);
            } else {
                tmpname = tmpname + " - " + optmzAlbumName(album);
            }
        }
        return tmpname;
    }
}
