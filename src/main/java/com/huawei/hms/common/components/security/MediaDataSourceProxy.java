/*
 * Adapts an IMediaDataSource to the platform MediaDataSource type. readAt, getSize and close are
 * forwarded unchanged, so the wrapped source's end-of-data value, size and any repeat-close
 * handling reach the caller exactly as the source gives them.
 */
package com.huawei.hms.common.components.security;

import android.media.MediaDataSource;

import java.io.IOException;

/**
 * Hands an IMediaDataSource to MediaPlayer; closing the proxy closes the source.
 */
public class MediaDataSourceProxy extends MediaDataSource {
    private final IMediaDataSource mDataSource;

    public MediaDataSourceProxy(IMediaDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        return mDataSource.readAt(position, buffer, offset, size);
    }

    @Override
    public long getSize() throws IOException {
        return mDataSource.getSize();
    }

    @Override
    public void close() {
        mDataSource.close();
    }
}
