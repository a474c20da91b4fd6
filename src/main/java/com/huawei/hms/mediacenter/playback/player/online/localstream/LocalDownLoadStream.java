/*
 * Wraps an input stream and, while isLocalStream is set, slows read(byte[]) so the share of bytes
 * already read stays about ten points behind decodeProgress, which is volatile so an update from
 * another thread is seen by the wait loop. close resets the flag and both counters, so later reads
 * no longer wait.
 */
package com.huawei.hms.mediacenter.playback.player.online.localstream;

import app.logging.LogManager;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalDownLoadStream extends BufferedInputStream {

    public static final String TAG = "LocalDownLoadStream";

    public static final int MIN_DIFFERENCE = 10;
    public static final int WAIT_TIME = 500;
    public static final int MAX_TRY_TIME = 20;
    public static final int MAX_PROGRESS = 100;

    /**
     * 缓存的时候是否模拟在线流程
     */
    public boolean isLocalStream;
    public long mTotalLen;
    public volatile int decodeProgress;
    public long mHasReadSize;
    /**
     * @param in 原始提供的输入流
     */
    public LocalDownLoadStream(InputStream in) {
        super(in);
    }

    private void isLocalStreamNeedWait() {
        if (!isLocalStream) {
            return;
        }
        int tryTime = 0;
        try {
            // Waits in 500 ms steps, at most 20 times (10 s) per read. Example: mTotalLen 1000 and
            // mHasReadSize 500 give 50; with decodeProgress 55 the limit is 45, so it waits; at 61
            // the limit is 51 and the read goes ahead. mTotalLen must be nonzero here, since the
            // check divides by it.
            while (isLocalStream && decodeProgress < MAX_PROGRESS && tryTime < MAX_TRY_TIME
                && mHasReadSize * 100L / mTotalLen > decodeProgress - MIN_DIFFERENCE) {
                Thread.sleep(WAIT_TIME);
                tryTime++;
                LogManager.info(TAG, " local decode wait" + "..." + "decodeProgress: " + decodeProgress + " tryTime: "
                    + tryTime);
            }
        } catch (InterruptedException e) {
            LogManager.error(TAG, "local decode wait err");
            // Restores the interrupt flag and lets the read go ahead at once.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() throws IOException {
        LogManager.info(TAG,"close");
        super.close();
        isLocalStream = false;
        decodeProgress = 0;
        mHasReadSize = 0;
    }

    public int getDecodeProgress() {
        return decodeProgress;
    }

    public long getTotalLen() {
        return mTotalLen;
    }

    public boolean isLocalStream() {
        return isLocalStream;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // 如果是本地文件缓存的时候模拟在线流程,对应的要对当前进度进行判断,实现数据模拟在线加载的表象
        isLocalStreamNeedWait();
        // 调用父类读取数据
        int count = super.read(buffer);
        if (count > 0) {
            mHasReadSize += count;
        }
        return count;
    }

    public void setDecodeProgress(int decodeProgress) {
        this.decodeProgress = decodeProgress;
    }

    public void setLocalStream(boolean localStream) {
        isLocalStream = localStream;
    }

    public void setTotalLen(long totalLen) {
        this.mTotalLen = totalLen;
    }
}
