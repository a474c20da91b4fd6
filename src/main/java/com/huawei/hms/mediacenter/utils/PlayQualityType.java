package com.huawei.hms.mediacenter.utils;

/**
 * 播放音质类型
 */
public class PlayQualityType {
    // 流畅
    public static final int PLAYING_QUALITY_FLUENT = 0;

    // 标准
    public static final int PLAYING_QUALITY_STANDARD = 1;

    // 高品质
    public static final int PLAYING_QUALITY_HQ = 2;

    // 无损
    public static final int PLAYING_QUALITY_SQ = 3;

    // 臻品
    public static final int PLAYING_QUALITY_HIRISE = 4;
}
