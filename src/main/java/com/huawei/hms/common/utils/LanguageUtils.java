/*
 * Reports the user's language and the device region. Language checks read the default Locale on
 * each call, so they follow locale changes; the device region is read from system properties once,
 * when the class initializes, and cached in DEFAULT_COUNTRY for getRegionNoDefault and isRegionCN.
 * getRegion uses that cached value and falls back to the Locale's country when it is empty.
 */
package com.huawei.hms.common.utils;

import android.os.SystemProperties;

import app.logging.LogManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public final class LanguageUtils {
    public static final String ARABIC_LANGUAGE = "ar";
    public static final String BULGARIAN_LANGUAGE = "bg";
    public static final String CHINESE_LANGUAGE = "zh";
    public static final String CN_COUNTRY = "CN";
    public static final String ENGLISH_LANGUAGE = "en";
    public static final String FARSI_LANGUAGE = "fa";
    public static final String GREEK_LANGUAGE = "el";
    public static final String ISO_LANGUAGE_DEFAULT = "eng";
    /**
     * Maps ISO 639-2/T three-letter codes to their 639-2/B form where the two differ; the static
     * block below fills it with the single pair "zho" → "chi".
     */
    public static final Map<String, String> ISO_639_2B_EXCEPTIONS = new HashMap();
    public static final String IW_LANGUAGE = "iw";
    public static final String RUSSIA_LANGUAGE = "ru";
    public static final String SG_COUNTRY = "SG";
    public static final String TAG = "LanguageUtils";
    public static final String UG_LANGUAGE = "ug";
    public static final String UKRAINIAN_LANGUAGE = "uk";
    public static final String URDU_LANGUAGE = "ur";
    /**
     * Set once during class initialization, so the system properties are read a single time and
     * later property changes are not seen.
     */
    public static final String DEFAULT_COUNTRY = getRegionImpl();

    static {
        ISO_639_2B_EXCEPTIONS.put("zho", "chi");
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getISO6392B() {
        String str = ISO_LANGUAGE_DEFAULT;
        try {
            str = Locale.getDefault().getISO3Language();
        } catch (MissingResourceException e) {
            LogManager.warn(TAG, "getISO6392B:" + e);
        }
        // Example: a Chinese locale yields "zho" from getISO3Language, which is returned as "chi";
        // a locale with no three-letter code keeps the "eng" default.
        return ISO_639_2B_EXCEPTIONS.containsKey(str) ? ISO_639_2B_EXCEPTIONS.get(str) : str;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getRegion() {
        String regionNoDefault = getRegionNoDefault();
        return !StringUtils.isEmpty(regionNoDefault) ? regionNoDefault : Locale.getDefault().getCountry();
    }

    public static String getRegionImpl() {
        // Sources are tried in order: the region property as-is, then the part of the locale
        // property after its last "_" (or, failing that, "-"), then the upper-cased country
        // property, else "".
        String str = SystemProperties.get("ro.product.locale.region");
        LogManager.info(TAG, "ro.product.locale.region: " + str);
        if (!StringUtils.isEmpty(str)) {
            return str;
        }
        str = SystemProperties.get("ro.product.locale");
        LogManager.info(TAG, "ro.product.locale: " + str);
        if (!StringUtils.isEmpty(str)) {
            // Example: "zh_CN" gives "CN", "en-US" gives "US", and "fr" has no separator so it is
            // returned whole; "zh_" ends in the separator, so nothing is returned here and the
            // country property is tried.
            int lastIndexOf = str.lastIndexOf("_");
            if (lastIndexOf == -1) {
                lastIndexOf = str.lastIndexOf("-");
                if (lastIndexOf == -1) {
                    return str;
                }
            }
            if (lastIndexOf + 1 < str.length()) {
                return str.substring(lastIndexOf + 1);
            }
        }
        str = SystemProperties.get("ro.hw.country");
        LogManager.info(TAG, "ro.hw.country: " + str);
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        return StringUtils.toUpperCase(str);
    }

    public static String getRegionNoDefault() {
        return DEFAULT_COUNTRY;
    }

    public static boolean isArabic() {
        return ARABIC_LANGUAGE.equals(getLanguage());
    }

    /**
     * Compares the Locale country, not the cached device region that isRegionCN uses; SG counts as
     * well as CN.
     */
    public static boolean isCNCountry() {
        String country = getCountry();
        return CN_COUNTRY.equals(country) || SG_COUNTRY.equals(country);
    }

    public static boolean isEnLanguage() {
        return "en".equals(getLanguage());
    }

    public static boolean isNeedMirror() {
        String language = getLanguage();
        return ARABIC_LANGUAGE.equals(language) || FARSI_LANGUAGE.equals(language) || IW_LANGUAGE.equals(language) || UG_LANGUAGE.equals(language);
    }

    public static boolean isOverlengthLanguage() {
        String language = getLanguage();
        return RUSSIA_LANGUAGE.equals(language) || GREEK_LANGUAGE.equals(language) || BULGARIAN_LANGUAGE.equals(language) || UKRAINIAN_LANGUAGE.equals(language);
    }

    /**
     * Same languages as isNeedMirror plus Urdu, so Urdu counts as right-to-left without counting
     * as mirrored.
     */
    public static boolean isRTL() {
        String language = getLanguage();
        return ARABIC_LANGUAGE.equals(language) || FARSI_LANGUAGE.equals(language) || IW_LANGUAGE.equals(language) || URDU_LANGUAGE.equals(language) || UG_LANGUAGE.equals(language);
    }

    public static boolean isRegionCN() {
        return CN_COUNTRY.equals(getRegionNoDefault());
    }

    public static boolean isUrduLanguage() {
        return URDU_LANGUAGE.equals(getLanguage());
    }

    public static boolean isZh() {
        return CHINESE_LANGUAGE.equals(getLanguage());
    }
}
