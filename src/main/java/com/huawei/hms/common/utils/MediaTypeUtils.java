/*
 * Chooses a file extension for downloaded audio from its MIME type. TYPES holds each supported
 * type both as a full MIME type and as its bare subtype, so "audio/ogg" and "ogg" both map to
 * "ogg"; an empty type gives mp3, and any other unmatched type gets mp3 or flac by size.
 */
package com.huawei.hms.common.utils;

import android.text.TextUtils;

import app.logging.LogManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaTypeUtils {
    public static final String TAG = "DownloadFileNameUtils";
    public static final long TEN_M = 10485760;
    public static final Map<String, String> TYPES = new HashMap(20);

    static {
        TYPES.put("audio/mpeg", "mp3");
        TYPES.put("mpeg", "mp3");
        TYPES.put("audio/mp4", "m4a");
        TYPES.put("mp4", "m4a");
        TYPES.put("audio/x-wav", "wav");
        TYPES.put("x-wav", "wav");
        TYPES.put("audio/amr", "amr");
        TYPES.put("amr", "amr");
        TYPES.put("audio/amr-wb", "awb");
        TYPES.put("amr-wb", "awb");
        TYPES.put("audio/x-ms-wma", "wma");
        TYPES.put("x-ms-wma", "wma");
        TYPES.put("audio/ogg", "ogg");
        TYPES.put("ogg", "ogg");
        TYPES.put("audio/aac", "aac");
        TYPES.put("aac", "aac");
        TYPES.put("audio/aac-adts", "aac");
        TYPES.put("aac-adts", "aac");
        TYPES.put("audio/flac", "flac");
        TYPES.put("flac", "flac");
        TYPES.put("audio/x-flac", "flac");
        TYPES.put("x-flac", "flac");
    }

    public static String getFileType(String type, long size) {
        if (TextUtils.isEmpty(type)) {
            LogManager.warn(TAG, "file type is null , give the default: mp3");
            return "mp3";
        }
        LogManager.info(TAG, "download song type is: " + type);
        // The lookup ignores case because the type is lower-cased with a fixed locale first:
        // "Audio/MPEG" finds "mp3".
        String extension = TYPES.get(type.toLowerCase(Locale.ENGLISH));
        if (!TextUtils.isEmpty(extension)) {
            LogManager.info(TAG, "file type result: " + extension);
            return extension;
        }
        // Example: an unknown "audio/opus" of 20,000,000 bytes gives flac, while one of exactly
        // 10485760 bytes (TEN_M) gives mp3, since the test is strictly greater.
        LogManager.warn(TAG, "file type is special: " + type + "   give the default: mp3");
        // unknown types larger than 10 MB are treated as lossless
        return size > 10485760 ? "flac" : "mp3";
    }
}
