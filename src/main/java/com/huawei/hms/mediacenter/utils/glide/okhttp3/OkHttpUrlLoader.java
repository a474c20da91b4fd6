/*
 * Glide model loader that serves every GlideUrl through OkHttpStreamFetcher, using the
 * Call.Factory given by its nested Factory. With the no-argument Factory constructor, all
 * factories share one lazily built client held in a static field.
 */
package com.huawei.hms.mediacenter.utils.glide.okhttp3;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.huawei.hms.common.utils.OkHttpUtils;

import okhttp3.Call;

import java.io.InputStream;

/**
 * Loads GlideUrl models through an OkHttp client.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    public final Call.Factory client;

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl glideUrl, int width, int height,
        Options options) {

        // The GlideUrl itself is the cache key; each load gets a new fetcher around the same
        // client.
        return new LoadData<InputStream>(glideUrl, new OkHttpStreamFetcher(client, glideUrl));
    }

    @Override
    public boolean handles(GlideUrl glideUrl) {
        // Returns true for every GlideUrl, so this loader never declines a model.
        return true;
    }

    /**
     * Factory to get okHttp client.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public static volatile Call.Factory internalClient;
        public Call.Factory client;

        public static Call.Factory getInternalClient() {
            // Double-checked locking: the unlocked read keeps later calls lock-free, the second
            // check under the class lock stops two threads from building two clients, and volatile
            // makes the built client visible to all threads.
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = OkHttpUtils.getSecurityBuilder().build();
                    }
                }
            }
            return internalClient;
        }

        /**
         * Constructor of the class
         */
        public Factory() {
            this(getInternalClient());
        }

        public Factory(Call.Factory client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
