package com.huawei.hms.mediacenter.playback.queue;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Columns and URIs of the system audio media table.
 */
public final class AudioMediaColumns {
    public static final Uri ANDROID_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    private AudioMediaColumns() {
    }
}
