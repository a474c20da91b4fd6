/*
 * Collects optional Glide components and, in build, fills each one still null with a default
 * before creating Glide. Defaults are made in dependency order: executors and the memory size
 * calculator first, then the pools and caches sized from it, then the Engine from the memory
 * cache, disk cache factory and executors. The defaults are stored back into the fields, so a
 * second build on the same builder reuses the same pools, caches and engine.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GlideBuilder {


    /**
     * Transition options keyed by resource class, handed to Glide as the same map object.
     */
    public final Map<Class<?>, TransitionOptions<?, ?>> transitions = new b.b.b_2<>();
    public BitmapPool bitmapPool;
    public ArrayPool arrayPool;
    public Engine engine;
    public GlideExecutor sourceExecutor;
    public GlideExecutor diskCacheExecutor;
    public GlideExecutor animationExecutor;
    public boolean allowActiveRetention;
    public List<RequestListener<Object>> requestListeners;
    public DiskCache.Factory diskCacheFactory;
    public int logLevel = Log.INFO;
    public MemoryCache memoryCache;

    public MemorySizeCalculator memorySizeCalculator;
    public RequestManagerFactory requestManagerFactory;
    public ConnectivityMonitorFactory connectivityMonitorFactory;
    public RequestOptions defaultRequestOptions = new RequestOptions();

    public boolean logRequestOrigins;

    public void setRequestManagerFactory(RequestManagerFactory requestManagerFactory) {
        this.requestManagerFactory = requestManagerFactory;
    }

    public Glide build(Context context) {

        // 线程池创建
        if (sourceExecutor == null) {
            sourceExecutor = GlideExecutor.newSourceExecutor();
        }

        // Each executor is created only when unset, so an executor supplied by the caller is kept
        // as is.
        if (diskCacheExecutor == null) {
            diskCacheExecutor = GlideExecutor.newDiskCacheExecutor();
        }

        if (animationExecutor == null) {
            animationExecutor = GlideExecutor.newAnimationExecutor();
        }

        // Must be set before the pool and cache steps below, which all read their sizes from it.
        if (memorySizeCalculator == null) {
            memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
        }

        if (connectivityMonitorFactory == null) {
            connectivityMonitorFactory = new DefaultConnectivityMonitorFactory();
        }

        if (bitmapPool == null) {
            int size = memorySizeCalculator.getBitmapPoolSize();
            // A bitmap pool size of 0 or less gets a BitmapPoolAdapter instead of an LRU pool.
            if (size >0) {
                bitmapPool = new LruBitmapPool(size);
            }else{
                bitmapPool = new BitmapPoolAdapter();
            }
        }


        if(arrayPool==null){
            int size = memorySizeCalculator.getArrayPoolSizeInBytes();
            arrayPool = new LruArrayPool(size);
        }

        if (memoryCache == null) {
            long memorySize = memorySizeCalculator.getMemoryCacheSize();
            memoryCache = new LruResourceCache(memorySize);

        }

        if (diskCacheFactory == null) {
            diskCacheFactory = new InternalCacheDiskCacheFactory(context);
        }

        // Declared after the memory cache, disk cache factory and executors, because the engine is
        // built from them. The engine receives a new unlimited-source executor and the
        // animationExecutor field.
        if (engine == null) {
            engine = new Engine(
                    memoryCache,
                    diskCacheFactory,
                    diskCacheExecutor,
                    sourceExecutor,
                    GlideExecutor.newUnlimitedSourceExecutor(),
                    animationExecutor,
                    allowActiveRetention
            );
        }

        if (requestListeners == null) {
            requestListeners = Collections.emptyList();
        } else {
            // unmodifiableList wraps rather than copies, so later changes to the original list
            // supplied to the builder still show through the wrapper.
            requestListeners = Collections.unmodifiableList(requestListeners);
        }

        /*
         * Request manager
         */
        RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(requestManagerFactory);


        // The default request options go through lock() as they are handed to Glide, and
        // transitions goes as the same map object the builder holds.
        return new Glide(context, engine, memoryCache,
                bitmapPool, arrayPool, requestManagerRetriever,
                connectivityMonitorFactory, logLevel,
                defaultRequestOptions.lock(), transitions,
                requestListeners, logRequestOrigins
        );
    }
}
