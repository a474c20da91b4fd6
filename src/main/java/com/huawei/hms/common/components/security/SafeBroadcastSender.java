/*
 * Lets callers build one Intent from an action string and post it to receivers in the same app
 * process. build creates an IntentBuilder whose chained calls add flags and extras to a single
 * Intent. localSender or localDefaultSender then wraps that same Intent object with a Context in a
 * LocalSender, and send dispatches it. Because builder and senders share one Intent, whatever the
 * builder has set at the moment send runs is what gets delivered. Nothing is sent unless the
 * Context is non-null and has an application context.
 */
package com.huawei.hms.common.components.security;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Builds an Intent and delivers it through LocalBroadcastManager; nothing here calls
 * Context.sendBroadcast.
 */
public class SafeBroadcastSender {

    /**
     * Log tag used by LocalSender when it gives up sending.
     */
    public static final String TAG = "SafeBroadcastSender";

    /**
     * Pairs the Intent to deliver with the Context used for delivery, and leaves the delivery
     * route to subclasses. Both fields are public and mutable, so they can be swapped after
     * construction and before send.
     */
    private abstract static class BaseSender {

        public Intent intent;

        public Context context;

        public BaseSender(Intent intent, Context context) {
            this.intent = intent;
            this.context = context;
        }

        public abstract void send();
    }

    /**
     * Entry point of the chain; the string becomes the Intent's action through the Intent(String)
     * constructor.
     */
    public static IntentBuilder build(String str) {
        return new IntentBuilder(str);
    }

    /**
     * Every method writes straight into the one Intent and returns this, so calls chain. Senders
     * created here get a reference to this same Intent, not a snapshot, so later builder calls
     * still change what an earlier-made sender delivers.
     */
    public static class IntentBuilder {
        public final Intent intent;

        public IntentBuilder(String str) {
            this.intent = new Intent(str);
        }

        /**
         * Adds bits to the flags already set, whereas setFlags replaces them all: addFlags(0x10)
         * then setFlags(0x20) leaves only 0x20.
         */
        public IntentBuilder addFlags(int i) {
            this.intent.addFlags(i);
            return this;
        }

        /**
         * Uses the context from Environment. If that is null, send on the returned sender quietly
         * does nothing.
         */
        public LocalSender localDefaultSender() {
            return new LocalSender(this.intent, Environment.getApplicationContext());
        }

        public LocalSender localSender(Context context) {
            return new LocalSender(this.intent, context);
        }

        /**
         * Like every put method here, storing under a name that already holds an extra replaces
         * the earlier value.
         */
        public IntentBuilder putCharSequenceArrayListExtra(String str, ArrayList<CharSequence> arrayList) {
            this.intent.putCharSequenceArrayListExtra(str, arrayList);
            return this;
        }

        public IntentBuilder putExtra(String str, boolean z) {
            this.intent.putExtra(str, z);
            return this;
        }

        public IntentBuilder putIntegerArrayListExtra(String str, ArrayList<Integer> arrayList) {
            this.intent.putIntegerArrayListExtra(str, arrayList);
            return this;
        }

        public IntentBuilder putParcelableArrayListExtra(String str, ArrayList<? extends Parcelable> arrayList) {
            this.intent.putParcelableArrayListExtra(str, arrayList);
            return this;
        }

        public IntentBuilder putStringArrayListExtra(String str, ArrayList<String> arrayList) {
            this.intent.putStringArrayListExtra(str, arrayList);
            return this;
        }

        public IntentBuilder setFlags(int i) {
            this.intent.setFlags(i);
            return this;
        }

        public IntentBuilder putExtra(String str, byte b2) {
            this.intent.putExtra(str, b2);
            return this;
        }

        public IntentBuilder putExtra(String str, char c2) {
            this.intent.putExtra(str, c2);
            return this;
        }

        public IntentBuilder putExtra(String str, short s) {
            this.intent.putExtra(str, s);
            return this;
        }

        public IntentBuilder putExtra(String str, int i) {
            this.intent.putExtra(str, i);
            return this;
        }

        public IntentBuilder putExtra(String str, long j) {
            this.intent.putExtra(str, j);
            return this;
        }

        public IntentBuilder putExtra(String str, float f) {
            this.intent.putExtra(str, f);
            return this;
        }

        public IntentBuilder putExtra(String str, double d) {
            this.intent.putExtra(str, d);
            return this;
        }

        /**
         * Overloads are picked by the argument's static type. A String argument lands here rather
         * than in the CharSequence or Serializable overloads, because String is the most specific
         * match.
         */
        public IntentBuilder putExtra(String str, String str2) {
            this.intent.putExtra(str, str2);
            return this;
        }

        public IntentBuilder putExtra(String str, CharSequence charSequence) {
            this.intent.putExtra(str, charSequence);
            return this;
        }

        public IntentBuilder putExtra(String str, Parcelable parcelable) {
            this.intent.putExtra(str, parcelable);
            return this;
        }

        public IntentBuilder putExtra(String str, Parcelable[] parcelableArr) {
            this.intent.putExtra(str, parcelableArr);
            return this;
        }

        public IntentBuilder putExtra(String str, Serializable serializable) {
            this.intent.putExtra(str, serializable);
            return this;
        }

        public IntentBuilder putExtra(String str, boolean[] zArr) {
            this.intent.putExtra(str, zArr);
            return this;
        }

        public IntentBuilder putExtra(String str, byte[] bArr) {
            this.intent.putExtra(str, bArr);
            return this;
        }

        public IntentBuilder putExtra(String str, short[] sArr) {
            this.intent.putExtra(str, sArr);
            return this;
        }

        public IntentBuilder putExtra(String str, char[] cArr) {
            this.intent.putExtra(str, cArr);
            return this;
        }

        public IntentBuilder putExtra(String str, int[] iArr) {
            this.intent.putExtra(str, iArr);
            return this;
        }

        public IntentBuilder putExtra(String str, long[] jArr) {
            this.intent.putExtra(str, jArr);
            return this;
        }

        public IntentBuilder putExtra(String str, float[] fArr) {
            this.intent.putExtra(str, fArr);
            return this;
        }

        public IntentBuilder putExtra(String str, double[] dArr) {
            this.intent.putExtra(str, dArr);
            return this;
        }

        public IntentBuilder putExtra(String str, String[] strArr) {
            this.intent.putExtra(str, strArr);
            return this;
        }

        public IntentBuilder putExtra(String str, CharSequence[] charSequenceArr) {
            this.intent.putExtra(str, charSequenceArr);
            return this;
        }
    }

    /**
     * The constructor is private, so instances come only from IntentBuilder.
     */
    public static class LocalSender extends BaseSender {

        private LocalSender(Intent intent, Context context) {
            super(intent, context);
        }

        /**
         * Three outcomes: a null context sends nothing and logs nothing; a context without an
         * application context logs and returns; otherwise the Intent goes to receivers registered
         * with LocalBroadcastManager, within this process only.
         */
        @Override
        public void send() {
            Context context = this.context;
            if (context != null) {
                // LocalBroadcastManager.getInstance binds to the application context, so this
                // check keeps that call from receiving a null.
                if (context.getApplicationContext() == null) {
                    LogManager.info(SafeBroadcastSender.TAG, "context.getApplicationContext() is null!!!");
                    return;
                }
                // The boolean result, which says whether any receiver matched, is discarded.
                LocalBroadcastManager.getInstance(this.context).sendBroadcast(this.intent);
            }
        }
    }
}
