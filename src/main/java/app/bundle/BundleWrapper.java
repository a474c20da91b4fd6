/*
 * Adapts an android.os.Bundle so that each typed get and put runs the matching Bundle call inside
 * a try/catch on Exception. The single mBundle is shared state: the constructors fix it once, puts
 * write into it, and toBundle hands back that same object. On a caught exception, onError logs the
 * wrapper method's name and the exception's simple class name. Getters then return a fixed
 * fallback, and setters return quietly.
 */
package app.bundle;

import android.os.Bundle;
import android.os.Parcelable;

import app.logging.LogManager;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps a Bundle so that reads and writes never throw: a failure (for example a bad parcel from
 * another process) is logged and a read then returns the default value.
 */
public class BundleWrapper {
    private static final String TAG = "BundleWrapper";

    /**
     * Never null, because the one-argument constructor swaps a null argument for an empty Bundle,
     * so no method below checks it.
     */
    private final Bundle mBundle;

    public BundleWrapper() {
        this(new Bundle());
    }

    public BundleWrapper(Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : bundle;
    }

    /**
     * Returns the wrapped instance itself, so a later put through this wrapper also changes a
     * Bundle obtained here.
     */
    public Bundle toBundle() {
        return mBundle;
    }

    /**
     * Logs neither key, value nor exception message; a failed getString logs "getString failed: "
     * plus the simple class name.
     */
    private static void onError(String method, Exception e) {
        LogManager.warn(TAG, method + " failed: " + e.getClass().getSimpleName());
    }

    /**
     * Returns defaultValue both when Bundle finds no value for the key and when the read throws.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return mBundle.getBoolean(key, defaultValue);
        } catch (Exception e) {
            onError("getBoolean", e);
            return defaultValue;
        }
    }

    /**
     * A null from this or the other object getters can mean either a missing key or a caught
     * failure; only the log tells them apart.
     */
    public Bundle getBundle(String key) {
        try {
            return mBundle.getBundle(key);
        } catch (Exception e) {
            onError("getBundle", e);
            return null;
        }
    }

    public int getInt(String key, int defaultValue) {
        try {
            return mBundle.getInt(key, defaultValue);
        } catch (Exception e) {
            onError("getInt", e);
            return defaultValue;
        }
    }

    /**
     * Takes no default, so a missing key, a stored zero and a caught failure all give 0L.
     */
    public long getLong(String key) {
        try {
            return mBundle.getLong(key);
        } catch (Exception e) {
            onError("getLong", e);
            return 0L;
        }
    }

    /**
     * T is erased, so any cast to T happens in the caller's code, outside this try/catch.
     */
    public <T extends Parcelable> T getParcelable(String key) {
        try {
            return mBundle.getParcelable(key);
        } catch (Exception e) {
            onError("getParcelable", e);
            return null;
        }
    }

    public <T extends Parcelable> ArrayList<T> getParcelableArrayList(String key) {
        try {
            return mBundle.getParcelableArrayList(key);
        } catch (Exception e) {
            onError("getParcelableArrayList", e);
            return null;
        }
    }

    public Serializable getSerializable(String key) {
        try {
            return mBundle.getSerializable(key);
        } catch (Exception e) {
            onError("getSerializable", e);
            return null;
        }
    }

    public String getString(String key) {
        try {
            return mBundle.getString(key);
        } catch (Exception e) {
            onError("getString", e);
            return null;
        }
    }

    public String[] getStringArray(String key) {
        try {
            return mBundle.getStringArray(key);
        } catch (Exception e) {
            onError("getStringArray", e);
            return null;
        }
    }

    /**
     * A swallowed failure is reported only through the log, since puts return nothing.
     */
    public void putBoolean(String key, boolean value) {
        try {
            mBundle.putBoolean(key, value);
        } catch (Exception e) {
            onError("putBoolean", e);
        }
    }

    public void putBundle(String key, Bundle value) {
        try {
            mBundle.putBundle(key, value);
        } catch (Exception e) {
            onError("putBundle", e);
        }
    }

    public void putInt(String key, int value) {
        try {
            mBundle.putInt(key, value);
        } catch (Exception e) {
            onError("putInt", e);
        }
    }

    public void putLong(String key, long value) {
        try {
            mBundle.putLong(key, value);
        } catch (Exception e) {
            onError("putLong", e);
        }
    }

    public void putParcelable(String key, Parcelable value) {
        try {
            mBundle.putParcelable(key, value);
        } catch (Exception e) {
            onError("putParcelable", e);
        }
    }

    /**
     * Stores with putParcelableArrayList, so read the value back with getParcelableArrayList.
     */
    public void putParcelableArray(String key, ArrayList<? extends Parcelable> value) {
        try {
            mBundle.putParcelableArrayList(key, value);
        } catch (Exception e) {
            onError("putParcelableArray", e);
        }
    }

    public void putSerializable(String key, Serializable value) {
        try {
            mBundle.putSerializable(key, value);
        } catch (Exception e) {
            onError("putSerializable", e);
        }
    }

    public void putString(String key, String value) {
        try {
            mBundle.putString(key, value);
        } catch (Exception e) {
            onError("putString", e);
        }
    }

    public void putStringArray(String key, String[] value) {
        try {
            mBundle.putStringArray(key, value);
        } catch (Exception e) {
            onError("putStringArray", e);
        }
    }
}
