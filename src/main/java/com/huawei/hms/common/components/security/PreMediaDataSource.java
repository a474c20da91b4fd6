package com.huawei.hms.common.components.security;

import java.io.File;
import java.io.IOException;

/**
 * Reads the plain preview file that a download fills. The file is sized for the whole song, but
 * only its first previewLength bytes are the preview; reads past them return -1 (MixDataSource
 * then turns to the whole file). A read inside the preview waits on the DownloadPosition.
 */
public class PreMediaDataSource extends CommonMediaDataSource {
    private final DownloadPosition mDownloadPosition;

    private final int mPreviewLength;

    public PreMediaDataSource(File file, DownloadPosition downloadPosition, int previewLength) throws IOException {
        super(file);
        mDownloadPosition = downloadPosition;
        mPreviewLength = previewLength;
    }

    @Override
    protected long readableEnd(long position) throws IOException {
        if (mPreviewLength > 0 && position >= mPreviewLength) {
            return mPreviewLength;
        }
        long end = waitForDownload(mDownloadPosition, position);
        return mPreviewLength > 0 ? Math.min(end, mPreviewLength) : end;
    }

    @Override
    protected boolean isComplete() {
        return mDownloadPosition == null || !mDownloadPosition.isDownloading();
    }
}
