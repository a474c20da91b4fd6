package com.huawei.hms.common.components.security;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * How far a download has written the file a data source reads while it fills. A read past that
 * point waits until the download covers it, the download stops or the source closes.
 */
public class DownloadPosition {
    /**
     * Waiting polls in steps of this many ms, so a change of the preparing flag is seen live.
     */
    private static final long POLL_MS = 100L;

    /**
     * While the player prepares synchronously a read waits at most this long, so a blocking
     * prepare cannot hold the player thread for good.
     */
    private static final long PREPARE_WAIT_MS = 10000L;

    private int mPosition;

    private boolean mDownloading;

    private AtomicBoolean mPreparing;

    /**
     * A position report means a download is writing the file.
     */
    public synchronized void setDownloadPosition(int position) {
        mPosition = position;
        mDownloading = true;
        notifyAll();
    }

    public synchronized void setDownloading(boolean downloading) {
        mDownloading = downloading;
        notifyAll();
    }

    /**
     * Keeps the caller's flag itself, so later changes to it are seen here.
     */
    public synchronized void setPreparing(AtomicBoolean preparing) {
        mPreparing = preparing;
    }

    public synchronized int getDownloadPosition() {
        return mPosition;
    }

    public synchronized boolean isDownloading() {
        return mDownloading;
    }

    /**
     * Waits until the downloaded part reaches past offset, the download stops, closed is set, the
     * thread is interrupted, or a synchronous prepare has waited PREPARE_WAIT_MS.
     *
     * @return the downloaded length when the wait ends
     */
    synchronized long waitFor(long offset, AtomicBoolean closed) {
        long preparingWaited = 0L;
        while (mPosition <= offset && mDownloading && !closed.get()) {
            AtomicBoolean preparing = mPreparing;
            if (preparing != null && preparing.get()) {
                if (preparingWaited >= PREPARE_WAIT_MS) {
                    break;
                }
                preparingWaited += POLL_MS;
            }
            try {
                wait(POLL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return mPosition;
    }
}
