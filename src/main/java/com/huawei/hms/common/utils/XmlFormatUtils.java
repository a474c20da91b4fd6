package com.huawei.hms.common.utils;

/**
 * Text replacement helpers.
 */
public final class XmlFormatUtils {
    private XmlFormatUtils() {
    }

    /**
     * Replaces every match of the regular expression; a null source is returned as it is.
     */
    public static String replaceString(String source, String regex, String replacement) {
        if (source == null || regex == null || replacement == null) {
            return source;
        }
        return source.replaceAll(regex, replacement);
    }
}
