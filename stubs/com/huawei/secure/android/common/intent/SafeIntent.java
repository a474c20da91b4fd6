package com.huawei.secure.android.common.intent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the security library's SafeIntent: an Intent copy whose getters catch the errors
 * that a malformed intent from another process can raise (bad parcels, wrong types) and return
 * the default value instead.
 */
public class SafeIntent extends Intent {
    private static final String TAG = "SafeIntent";

    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    private static void onError(String method, Throwable e) {
        Log.w(TAG, method + " failed: " + e.getClass().getSimpleName());
    }

    @Override
    public String getAction() {
        try {
            return super.getAction();
        } catch (Throwable e) {
            onError("getAction", e);
            return null;
        }
    }

    @Override
    public Bundle getExtras() {
        try {
            return super.getExtras();
        } catch (Throwable e) {
            onError("getExtras", e);
            return null;
        }
    }

    @Override
    public String getStringExtra(String name) {
        try {
            return super.getStringExtra(name);
        } catch (Throwable e) {
            onError("getStringExtra", e);
            return null;
        }
    }

    @Override
    public String[] getStringArrayExtra(String name) {
        try {
            return super.getStringArrayExtra(name);
        } catch (Throwable e) {
            onError("getStringArrayExtra", e);
            return null;
        }
    }

    @Override
    public int getIntExtra(String name, int defaultValue) {
        try {
            return super.getIntExtra(name, defaultValue);
        } catch (Throwable e) {
            onError("getIntExtra", e);
            return defaultValue;
        }
    }

    @Override
    public long getLongExtra(String name, long defaultValue) {
        try {
            return super.getLongExtra(name, defaultValue);
        } catch (Throwable e) {
            onError("getLongExtra", e);
            return defaultValue;
        }
    }

    @Override
    public boolean getBooleanExtra(String name, boolean defaultValue) {
        try {
            return super.getBooleanExtra(name, defaultValue);
        } catch (Throwable e) {
            onError("getBooleanExtra", e);
            return defaultValue;
        }
    }
}
