/*
 * Wraps the application context and holds the objects shared by image requests: array pool,
 * registry, engine, default options, listeners and log settings, all fixed at construction.
 * getTransition picks the transition options for a resource class, falling back to a supertype
 * entry and then to a shared GenericTransitionOptions.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;

import java.util.List;
import java.util.Map;

public class GlideContext extends ContextWrapper {

    public final ArrayPool arrayPool;

    public final Registry registry;
    public final ImageViewTargetFactory imageViewTargetFactory;
    public final RequestOptions defaultRequestOptions;
    public final Map<Class<?>, TransitionOptions<?, ?>> transitions;
    public final List<RequestListener<Object>> requestListeners;
    public final Engine engine;
    public final boolean logRequestOrigins;
    public final int logLevel;
    /**
     * Static, so every GlideContext falls back to the same instance.
     */
    public static final TransitionOptions<?, ?> defaultTransition = new GenericTransitionOptions<>();

    public GlideContext(
            Context context,
            ArrayPool arrayPool,
            Registry registry,
            ImageViewTargetFactory imageViewTargetFactory,
            RequestOptions defaultRequestOptions,
            Map<Class<?>, TransitionOptions<?, ?>> transitions,
            List<RequestListener<Object>> requestListeners,
            Engine engine, boolean logRequestOrigins, int logLevel) {
        // Wraps the application context rather than the one given, and the given context is not
        // stored, so no activity context is kept by this object.
        super(context.getApplicationContext());


        this.arrayPool = arrayPool;
        this.registry = registry;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.defaultRequestOptions = defaultRequestOptions;
        this.requestListeners = requestListeners;
        this.transitions = transitions;
        this.engine = engine;
        this.logRequestOrigins = logRequestOrigins;
        this.logLevel = logLevel;


    }

    public <T> TransitionOptions<?, T> getTransition(Class<T> transcideClass) {
        TransitionOptions<?, ?> transition = transitions.get(transcideClass);
        if (transition == null) {
            for (Map.Entry<Class<?>, TransitionOptions<?, ?>> entry : transitions.entrySet()) {
                // A supertype key matches: with an entry for Drawable, a request for
                // BitmapDrawable gets that entry. The loop does not stop at a match, so if several
                // keys match, the one iterated last wins.
                if (entry.getKey().isAssignableFrom(transcideClass)) {
                    transition = entry.getValue();
                }

            }
        }

        if (transition == null) {
            transition = defaultTransition;
        }

        // Unchecked cast: the map's values carry no resource type, so T is not verified here.
        return (TransitionOptions<?, T>) transition;
    }

    public List<RequestListener<Object>> getRequestListeners() {
        return requestListeners;
    }

    public RequestOptions getDefaultRequestOptions() {
        return defaultRequestOptions;
    }

    public Engine getEngine() {
        return engine;
    }


    public int getLogLevel() {
        return logLevel;
    }


    public Registry getRegistry() {
        return registry;
    }

    public boolean isLoggingRequestOrigins() {
        return logRequestOrigins;
    }


    public ArrayPool getArrayPool() {
        return arrayPool;
    }
}
