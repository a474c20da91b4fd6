/*
 * Glide library module that adds two custom loaders to the registry when Glide calls
 * registerComponents.
 */
package com.huawei.hms.mediacenter.utils.glide;

import android.content.Context;

import com.bumptech.glide.module.LibraryGlideModule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.huawei.hms.mediacenter.utils.glide.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Registers the audio cover loader and the OkHttp based URL loader.
 */
public class MusicBaseGlideModule extends LibraryGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Prepending puts the audio loader ahead of Glide's built-in String loaders, so prefixed
        // strings reach its handles check first.
        registry.prepend(String.class, ByteBuffer.class, new AudioModelLoaderFactory());
        // Replace removes the default GlideUrl-to-InputStream loaders, so network images load
        // through OkHttp.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
