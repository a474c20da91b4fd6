/*
 * Joins a preview source and a later whole-file source behind one IMediaDataSource. readAt asks
 * the preview first and only turns to waitForWhole when the preview gives nothing. waitForWhole
 * blocks on mLock until setWholeDataSource stores a source, close sets mClosed, or the wait times
 * out. Both of those methods notify mLock to wake it. mClosed is checked by every path, so reads
 * end with -1 once the source is closed.
 */
package com.huawei.hms.common.components.security;

import android.media.MediaDataSource;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plays a preview, then the whole file: a read is served by the preview source, and where that
 * has nothing (past the preview) by the whole-file source once setWholeDataSource has given it.
 * Until then such a read waits while the preview download runs and WHOLE_WAIT_MS after it.
 */
public class MixDataSource extends MediaDataSource implements IMediaDataSource {
    /**
     * Waits on mLock in steps of this length. The preview download state changes without notifying
     * mLock, so each step is where the loop sees such a change.
     */
    private static final long POLL_MS = 100L;

    /**
     * Counted only once the preview download has stopped. While it runs, the count is held at 0.
     */
    private static final long WHOLE_WAIT_MS = 20000L;

    private final IMediaDataSource mPreDataSource;

    private final DownloadPosition mPreDownloadPosition;

    private final AtomicBoolean mClosed = new AtomicBoolean(false);

    private final Object mLock = new Object();

    /**
     * Volatile because getSize, getBitRate, isWaitingCache and close read it without taking mLock.
     */
    private volatile IMediaDataSource mWholeDataSource;

    private volatile boolean mWaitingCache;

    public MixDataSource(IMediaDataSource preDataSource, DownloadPosition preDownloadPosition) {
        mPreDataSource = preDataSource;
        mPreDownloadPosition = preDownloadPosition;
    }

    /**
     * A source given after close, or replaced by a later one, is closed.
     */
    public void setWholeDataSource(IMediaDataSource wholeDataSource) {
        IMediaDataSource old;
        synchronized (mLock) {
            old = mWholeDataSource;
            mWholeDataSource = wholeDataSource;
            mLock.notifyAll();
        }
        // The identity check keeps a source that is given twice from being closed right after it
        // is stored.
        if (old != null && old != wholeDataSource) {
            old.close();
        }
        // Checked after the store. If close() already read mWholeDataSource before this call
        // stored the new source, close missed it, so the source is closed here instead.
        if (mClosed.get() && wholeDataSource != null) {
            wholeDataSource.close();
        }
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (mClosed.get()) {
            return -1;
        }
        int read = mPreDataSource == null ? -1 : mPreDataSource.readAt(position, buffer, offset, size);
        // A positive count from the preview is final. A 0 or -1 with a positive size means the
        // position lies past the preview, for example a read at 1500 when the preview holds 1000
        // bytes.
        if (read > 0 || size <= 0) {
            return read;
        }
        IMediaDataSource whole = waitForWhole();
        return whole == null ? -1 : whole.readAt(position, buffer, offset, size);
    }

    @Override
    public long getSize() throws IOException {
        // While a preview exists, its size is reported even after the whole source has arrived.
        if (mPreDataSource != null) {
            return mPreDataSource.getSize();
        }
        IMediaDataSource whole = mWholeDataSource;
        return whole == null ? -1 : whole.getSize();
    }

    @Override
    public void close() {
        if (mClosed.getAndSet(true)) {
            return;
        }
        // Wakes a reader in waitForWhole at once, so it returns null without waiting for its next
        // poll.
        synchronized (mLock) {
            mLock.notifyAll();
        }
        if (mPreDataSource != null) {
            mPreDataSource.close();
        }
        IMediaDataSource whole = mWholeDataSource;
        if (whole != null) {
            whole.close();
        }
    }

    @Override
    public int getBitRate() {
        // The whole source wins once set, since it describes the full media.
        IMediaDataSource whole = mWholeDataSource;
        if (whole != null) {
            return whole.getBitRate();
        }
        return mPreDataSource == null ? 0 : mPreDataSource.getBitRate();
    }

    @Override
    public boolean isWaitingCache() {
        IMediaDataSource whole = mWholeDataSource;
        return mWaitingCache || (mPreDataSource != null && mPreDataSource.isWaitingCache())
            || (whole != null && whole.isWaitingCache());
    }

    private IMediaDataSource waitForWhole() {
        synchronized (mLock) {
            long waited = 0L;
            mWaitingCache = true;
            try {
                // The loop keeps going while no whole source is set, the source is open, and
                // either the preview is still downloading or the wait is under WHOLE_WAIT_MS. With
                // the download stopped, each pass adds 100, so 200 passes end the loop and readAt
                // returns -1.
                while (mWholeDataSource == null && !mClosed.get()
                    && (mPreDownloadPosition != null && mPreDownloadPosition.isDownloading() || waited < WHOLE_WAIT_MS)) {
                    mLock.wait(POLL_MS);
                    waited = mPreDownloadPosition != null && mPreDownloadPosition.isDownloading() ? 0L : waited + POLL_MS;
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait ends, returning whatever source is
                // set by then.
                Thread.currentThread().interrupt();
            } finally {
                mWaitingCache = false;
            }
            // Returns null once closed, even if a whole source was stored.
            return mClosed.get() ? null : mWholeDataSource;
        }
    }
}
