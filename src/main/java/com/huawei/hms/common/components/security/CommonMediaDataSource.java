package com.huawei.hms.common.components.security;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

import app.logging.LogManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads a plain file as it is. Subclasses limit or wait for the readable part (readableEnd) or
 * transform the bytes (readAt).
 */
public class CommonMediaDataSource extends MediaDataSource implements IMediaDataSource {
    private static final String TAG = "CommonMediaDataSource";

    protected final File mFile;

    protected final RandomAccessFile mRandomAccessFile;

    protected final Object mLock = new Object();

    protected final AtomicBoolean mClosed = new AtomicBoolean(false);

    private volatile boolean mWaitingCache;

    private volatile int mBitRate;

    public CommonMediaDataSource(File file) throws IOException {
        mFile = file;
        mRandomAccessFile = new RandomAccessFile(file, "r");
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (size <= 0) {
            return 0;
        }
        long end = readableEnd(position);
        if (position < 0 || position >= end) {
            return -1;
        }
        int toRead = (int) Math.min(size, end - position);
        synchronized (mLock) {
            if (mClosed.get()) {
                return -1;
            }
            mRandomAccessFile.seek(position);
            return mRandomAccessFile.read(buffer, offset, toRead);
        }
    }

    @Override
    public long getSize() throws IOException {
        synchronized (mLock) {
            return mClosed.get() ? -1 : mRandomAccessFile.length();
        }
    }

    @Override
    public void close() {
        if (mClosed.getAndSet(true)) {
            return;
        }
        synchronized (mLock) {
            try {
                mRandomAccessFile.close();
            } catch (IOException e) {
                LogManager.warn(TAG, "close failed");
            }
        }
    }

    /**
     * Read once from the media itself; 0 while it cannot be read whole yet.
     */
    @Override
    public int getBitRate() {
        if (mBitRate <= 0 && !mClosed.get() && isComplete()) {
            mBitRate = readBitRate(this);
        }
        return mBitRate;
    }

    @Override
    public boolean isWaitingCache() {
        return mWaitingCache;
    }

    /**
     * The end of the part that may be read at position; the whole file here.
     */
    protected long readableEnd(long position) throws IOException {
        return fileLength();
    }

    /**
     * Whether the whole file can be read without waiting.
     */
    protected boolean isComplete() {
        return true;
    }

    protected long fileLength() throws IOException {
        synchronized (mLock) {
            return mClosed.get() ? -1 : mRandomAccessFile.length();
        }
    }

    /**
     * The end of the readable part for a file that a download is still writing: waits while the
     * download runs and has not passed position. Once the download has stopped the file is read
     * as it is.
     */
    protected long waitForDownload(DownloadPosition downloadPosition, long position) throws IOException {
        if (downloadPosition == null || !downloadPosition.isDownloading()) {
            return fileLength();
        }
        long downloaded = downloadPosition.getDownloadPosition();
        if (downloaded <= position) {
            mWaitingCache = true;
            try {
                downloaded = downloadPosition.waitFor(position, mClosed);
            } finally {
                mWaitingCache = false;
            }
        }
        long length = fileLength();
        return downloadPosition.isDownloading() ? Math.min(downloaded, length) : length;
    }

    /**
     * Reads the bit rate through a retriever, which is given a view of the source that it cannot
     * close.
     */
    static int readBitRate(final IMediaDataSource source) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(new MediaDataSource() {
                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                    return source.readAt(position, buffer, offset, size);
                }

                @Override
                public long getSize() throws IOException {
                    return source.getSize();
                }

                @Override
                public void close() {
                }
            });
            String bitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            return bitRate == null ? 0 : Integer.parseInt(bitRate.trim());
        } catch (RuntimeException | LinkageError e) {
            // LinkageError: no media library, e.g. on a plain JVM.
            LogManager.warn(TAG, "read bit rate failed");
            return 0;
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException | RuntimeException e) {
                    LogManager.warn(TAG, "release retriever failed");
                }
            }
        }
    }
}
