package com.huawei.hms.common.components.security;

import java.io.IOException;

/**
 * A random-access source of media bytes that the players read from. Its methods match those of
 * android.media.MediaDataSource; MediaDataSourceProxy hands any implementation to MediaPlayer.
 */
public interface IMediaDataSource {
    /**
     * Reads up to size bytes at position into buffer from offset.
     *
     * @return the number of bytes read, or -1 at the end of the data or on failure
     */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    /**
     * @return the size in bytes, or -1 if unknown
     */
    long getSize() throws IOException;

    void close();

    /**
     * @return the bit rate of the media in bits per second, or 0 if unknown
     */
    int getBitRate();

    /**
     * @return whether a read is waiting for the download to bring the data it needs
     */
    boolean isWaitingCache();
}
