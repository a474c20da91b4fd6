/*
 * Acts as a rate limiter. Each isTooOften call records its time and reports whether the calls
 * within the last 5 seconds are frequent enough to throttle. Once throttling starts, it keeps
 * answering true for 30 seconds. Timestamps are kept in a copy-on-write list that is pruned by age
 * and capped at cacheSize.
 */
package com.huawei.hms.common.components.freq;

import android.os.SystemClock;

import app.logging.LogManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 调用频率控制器
 */
public class CallFrequencyController {

    public static final int COUNT_CACHE = 10;

    public static final int COUNT_FREQUENCY_TIME = 5000;

    /**
     * 限流冷却时间 30s
     */
    public static final int FREEZING_TIME = 30000;

    public static final float MAX_MAGIC_NUM = 1000.0f;

    public static final String TAG = "CallFrequencyController";

    public static final int MAX_FREQUENCY = 1;

    /**
     * 限流冷却结束时间
     */
    public long freezingTime;

    /**
     * 请求次数缓存
     */
    public final List<Long> cache;
    /**
     * 最大请求频率
     */
    public final int maxFreq;

    /**
     * 缓存大小
     */
    public final int cacheSize;

    public CallFrequencyController() {
        this(MAX_FREQUENCY, COUNT_CACHE);
    }

    public CallFrequencyController(int maxFreq, int cacheSize) {
        this.cache = new CopyOnWriteArrayList<>();
        this.maxFreq = maxFreq;
        this.cacheSize = cacheSize;
    }

    /**
     * Drops samples older than 5000 ms. The copy-on-write list allows removal inside the loop
     * because its iterator walks a snapshot.
     */
    private void removeOldSamples(long now) {
        for (Long sample : this.cache) {
            if (now - sample > ((long) 5000)) {
                this.cache.remove(sample);
            }
        }
    }

    public boolean isTooOften() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        //仍在限流冷却时间内
        if (elapsedRealtime < this.freezingTime) {
            return true;
        }
        this.cache.add(Long.valueOf(elapsedRealtime));
        removeOldSamples(elapsedRealtime);
        // When the cap is reached, the oldest sample is dropped and the call counts as too often,
        // without starting the freeze.
        if (this.cache.size() >= this.cacheSize) {
            this.cache.remove(0);
            return true;
        }
        int size = this.cache.size();
        LogManager.debug(TAG, "request size:" + size);
        // Compares calls per second over the 5 s window with maxFreq. With the default of 1, four
        // calls give 4*1000/5000 = 0.8 and pass. A fifth call gives 1.0 and sets the freeze end to
        // now + 30000 ms.
        boolean tooOften = (((float) size) * MAX_MAGIC_NUM) / 5000.0f >= ((float) this.maxFreq);
        if (tooOften) {
            this.freezingTime = elapsedRealtime + 30000;
        }
        return tooOften;
    }
}
