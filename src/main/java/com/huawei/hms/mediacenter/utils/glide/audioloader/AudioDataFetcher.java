/*
 * Fetches the picture embedded in a local audio file for Glide. loadData reads it synchronously
 * through MediaMetadataRetriever, then passes either the wrapped bytes or a failure to the
 * callback.
 */
package com.huawei.hms.mediacenter.utils.glide.audioloader;

import android.media.MediaMetadataRetriever;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import com.huawei.hms.common.utils.ArrayUtils;

import java.nio.ByteBuffer;

/**
 * Loads the picture embedded in an audio file.
 */
public class AudioDataFetcher implements DataFetcher<ByteBuffer> {
    /**
     * path of the audio.
     */
    public String model;

    public AudioDataFetcher(String model) {
        // Receives the file path after AudioModelLoader has stripped its prefix.
        this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {
        byte[] embeddedPicture = getUrlFromSystem();
        // Anything but a non-empty picture, including the null left by a failed read, ends in
        // onLoadFailed with a bare Exception.
        if (!ArrayUtils.isEmpty(embeddedPicture)) {
            callback.onDataReady(ByteBuffer.wrap(embeddedPicture));
        } else {
            Exception exception = new Exception();
            callback.onLoadFailed(exception);
        }
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * Returns the embedded picture bytes, or null when the file has none or setDataSource or
     * getEmbeddedPicture throws a RuntimeException; release runs in every case so the retriever's
     * native resources are freed.
     */
    private byte[] getUrlFromSystem() {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        byte[] picture = null;
        try {
            mediaMetadataRetriever.setDataSource(model);
            picture = mediaMetadataRetriever.getEmbeddedPicture();
        } catch (RuntimeException ex) {
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (java.io.IOException ex) {
            }
        }
        return picture;
    }


}
