/*
 * Holds one threshold pair of the dynamic cache strategy, both times in milliseconds as built by
 * PlayBackCacheHelper from its configured strategy string.
 */
package com.huawei.hms.mediacenter.playback.player.online.download.cache;

/**
 * 播放边下动态缓冲配置
 */
public class CacheBean {
    public int cacheEndTime;

    public int cacheStartTime;

    /**
     * The end time comes first in the argument order, which is the reverse of the field order.
     */
    public CacheBean(int endMillisecond, int startMillisecond) {
        this.cacheEndTime = endMillisecond;
        this.cacheStartTime = startMillisecond;
    }

    public int getCacheEndTime() {
        return cacheEndTime;
    }

    public int getCacheStartTime() {
        return cacheStartTime;
    }

    public void setCacheEndTime(int cacheEndTime) {
        this.cacheEndTime = cacheEndTime;
    }

    public void setCacheStartTime(int cacheStartTime) {
        this.cacheStartTime = cacheStartTime;
    }
}
