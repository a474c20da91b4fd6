package com.huawei.hms.common.components.random;

import com.huawei.hms.common.utils.RandomUtils;

/**
 * Random numbers that never give the same value twice in a row (unless the interval is 1).
 */
public class Shuffler {
    private int mPrevious = -1;

    /**
     * @param interval upper bound (exclusive), must be positive
     * @return a random value in [0, interval) that differs from the previous one when possible
     */
    public synchronized int nextInt(int interval) {
        int ret;
        do {
            ret = RandomUtils.RANDOM.nextInt(interval);
        } while (ret == mPrevious && interval > 1);
        mPrevious = ret;
        return ret;
    }
}
