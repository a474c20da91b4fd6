/*
 * Collects intent actions into one IntentFilter through a Builder and then registers a receiver
 * for them on a context. A missing context or receiver is only logged, and so is a runtime
 * exception from the platform, so nothing is registered in either case.
 */
package com.huawei.music.soundeffect.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.logging.LogManager;

/**
 * Registers a receiver for the actions collected by its Builder.
 */
public final class BroadcastRegistrar {
    public static final String TAG = "BroadcastRegistrar";

    private BroadcastRegistrar() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Each addAction call on this builder adds to this single filter, so actions build up
         * across chained calls.
         */
        public final IntentFilter filter = new IntentFilter();

        /**
         * Returns this builder so that calls chain, e.g.
         * builder().addAction(a).addAction(b).register(context, receiver).
         */
        public Builder addAction(String action) {
            filter.addAction(action);
            return this;
        }

        /**
         * Nothing is registered without a context or receiver; a refused registration is logged.
         */
        public void register(Context context, BroadcastReceiver receiver) {
            if (context == null || receiver == null) {
                LogManager.warn(TAG, "register: no context or receiver");
                return;
            }
            try {
                context.registerReceiver(receiver, filter);
            } catch (RuntimeException e) {
                LogManager.error(TAG, "register", e);
            }
        }
    }
}
