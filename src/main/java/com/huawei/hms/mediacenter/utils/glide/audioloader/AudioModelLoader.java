/*
 * Glide loader that claims only String models starting with PREFIX and turns each into an
 * AudioDataFetcher load of the path after it; buildAudioImgUrl makes such models.
 */
package com.huawei.hms.mediacenter.utils.glide.audioloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.nio.ByteBuffer;

/**
 * Loads embedded pictures for models that start with the audio prefix.
 */
public class AudioModelLoader implements ModelLoader<String, ByteBuffer> {
    public static final String PREFIX = "HwMusic:";

    public static String buildAudioImgUrl(String audioPath) {
        return PREFIX + audioPath;
    }

    @Override
    public LoadData<ByteBuffer> buildLoadData(String model, int width, int height, Options options) {
        // The cache key keeps the full prefixed string while the fetcher gets the bare path, e.g.
        // PREFIX + "/music/a.mp3" loads "/music/a.mp3".
        return new LoadData<>(new ObjectKey(model), new AudioDataFetcher(model.substring(PREFIX.length())));
    }

    @Override
    public boolean handles(String model) {
        return model.startsWith(PREFIX);
    }
}
