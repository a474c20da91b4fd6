/*
 * Glide factory that hands out a new AudioModelLoader on each build call, mapping String models to
 * ByteBuffer data; it keeps no state, so teardown has nothing to release.
 */
package com.huawei.hms.mediacenter.utils.glide;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.huawei.hms.mediacenter.utils.glide.audioloader.AudioModelLoader;

import java.nio.ByteBuffer;

public class AudioModelLoaderFactory implements ModelLoaderFactory<String, ByteBuffer> {

    @Override
    public ModelLoader<String, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
        return new AudioModelLoader();
    }

    @Override
    public void teardown() {

    }
}
