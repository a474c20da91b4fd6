/*
 * Groups constants naming catalog pages and content types. Content types come in two parallel
 * families, int codes (CONTENT_TYPE_*) and string codes (CONTENTTYPE_*), and one kind can have the
 * same number in both, e.g. song is 1 and "1", program 19 and "19". Callers must pick the family
 * matching the value they compare, because an int never equals a String.
 */
package com.huawei.hms.mediacenter.data.type;

public class CatalogType {
    public static final String CATALOG = "catalog";

    public static final String CATALOG_MAGZINE = "magzine";

    public static final String CATALOG_PLAYLIST_DETAIL = "playlistDetail";

    public static final String CATALOG_ALBUMS_DETAIL = "albumsDetail";

    public static final String CATALOG_ARTISTS_DETAIL = "artistsDetail";

    /**
     * Int codes, compared with ==; the string codes further down hold some of the same numbers as
     * text.
     */
    public static final int CONTENT_TYPE_SONG = 1;

    public static final int CONTENT_TYPE_ALBUM = 2;

    public static final int CONTENT_TYPE_ARTIST = 3;

    public static final int CONTENT_TYPE_PROGRAM = 19;

    /**
     * A string code that shares its number with the int CONTENT_TYPE_AUDIO_BOOK below; both are
     * 20.
     */
    public static final String CONTENT_TYPE_QINGTING_AUDIO_BOOK = "20";

    public static final int CONTENT_TYPE_SEARCH_RESULT = 98;

    public static final int CONTENT_TYPE_COMMUNICATION = 58;

    public static final int CONTENT_TYPE_ARN_RADIO = 72;

    public static final int CONTENT_TYPE_AUDIO = 104;

    public static final int CONTENT_TYPE_AUDIO_BOOK = 20;

    /**
     * String codes, compared with equals; "1" here and CONTENT_TYPE_SONG (1) stand for the same
     * number but are different types.
     */
    public static final String CONTENTTYPE_SONG = "1";

    public static final String CONTENTTYPE_ALBUM = "2";

    public static final String CONTENTTYPE_ARTIST = "3";

    public static final String CONTENTTYPE_MUSICLIST = "4";

    public static final String CONTENTTYPE_PLAYLIST = "5";

    public static final String CONTENTTYPE_RADIO = "6";

    public static final String CONTENTTYPE_CHART = "7";

    public static final String CONTENTTYPE_BANNER = "8";

    public static final String CONTENTTYPE_CATEGORY = "9";

    public static final String CONTENTTYPE_MAGAZINE = "10";

    public static final String CONTENTTYPE_AD = "11";

    public static final String CONTENTTYPE_URL = "12";

    public static final String CONTENTTYPE_GENRE = "18";

    public static final String CONTENTTYPE_PROGRAM = "19";

}
