/*
 * Joins optional parts into "|"-separated report strings, keeping each part that
 * StringUtils.isEmpty reports non-empty, in argument order.
 */
package com.huawei.hms.common.components.datareport;

import com.huawei.hms.common.utils.StringUtils;

public final class AnalyticsUtils {
    /**
     * A skipped part leaves no empty slot: ("", "2", "A") gives "|2|A", ("7", "", "A") gives
     * "7|A", and three empty parts give "".
     */
    public static String buildSongInfo(String contentId, String contentType, String albumId) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(contentId)) {
            builder.append(contentId);
        }
        if (!StringUtils.isEmpty(contentType)) {
            builder.append("|");
            builder.append(contentType);
        }
        if (!StringUtils.isEmpty(albumId)) {
            builder.append("|");
            builder.append(albumId);
        }
        return builder.toString();
    }

  public static String buildContentInfo(String campaignLink, String campaignContentName) {
    StringBuilder builder = new StringBuilder();
    if (!StringUtils.isEmpty(campaignLink)) {
      builder.append(campaignLink);
    }
    if (!StringUtils.isEmpty(campaignContentName)) {
      builder.append("|");
      builder.append(campaignContentName);
    }
    return builder.toString();
  }
}
