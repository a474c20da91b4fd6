package com.huawei.hms.mediacenter.playback.player.online.download;

import android.os.Build;

/**
 * 安全处理标识
 */
public class SecurityFlag {

    /**
     * buffer起始位置
     */
    public static final int BUFFER_START = 0;
    /**
     * buffer长度为2KB
     */
    public static final int BUFFER_SIZE = 2 * 1024;
    /**
     * 加密类型
     */
    public static final String ENCRYPT_TYPE = "AES/OFB";
    /**
     * 是否支持在播放时解码，6.0及以上支持
     */
    public static final boolean SUPPORT_DECODE_WHEN_PLAY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
}
