/*
 * Reads and writes Bundle values through BundleWrapper without failing on a null Bundle. Getters
 * return a default when the bundle is null, and that default varies by method. Putters create a
 * Bundle when given null and return the one written to, so calls can nest, as in
 * putInt(putString(null, "k", "v"), "n", 1). Overloads without a bundle argument build a fresh
 * Bundle that holds just one key.
 */
package com.huawei.hms.common.utils;

import android.os.Bundle;
import android.os.Parcelable;

import app.bundle.BundleWrapper;
import app.logging.LogManager;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleUtils {
    public static final String TAG = "BundleUtils";

    public static boolean getBoolean(Bundle bundle, String str, boolean z) {
        // A null bundle returns the default z without consulting the wrapper.
        return bundle == null ? z : new BundleWrapper(bundle).getBoolean(str, z);
    }

    public static Bundle getBundle(Bundle bundle, String str) {
        // A null bundle gives a new empty Bundle; otherwise the wrapper's result for the key is
        // returned.
        if (bundle == null) {
            return new Bundle();
        }
        return new BundleWrapper(bundle).getBundle(str);
    }

    public static int getInt(Bundle bundle, String str, int i) {
        return bundle == null ? i : new BundleWrapper(bundle).getInt(str, i);
    }


    public static long getLong(Bundle bundle, String str) {
        if (bundle == null) {
            // -1 stands for a null bundle and cannot be told apart from a stored -1.
            return -1;
        }
        return new BundleWrapper(bundle).getLong(str);
    }

    public static Parcelable getParcelable(Bundle bundle, String str) {
        if (bundle == null) {
            // A null bundle is swapped for an empty one, so the lookup still goes through the
            // wrapper.
            bundle = new Bundle();
        }
        return new BundleWrapper(bundle).getParcelable(str);
    }

    public static ArrayList<Parcelable> getParcelableArrayList(Bundle bundle, String str) {
        if (bundle == null) {
            // Unlike getBundle, this returns null for a null bundle.
            return null;
        }
        return new BundleWrapper(bundle).getParcelableArrayList(str);
    }

    public static Serializable getSerializable(Bundle bundle, String str) {
        try {
            if (bundle == null) {
                bundle = new Bundle();
            }
            return new BundleWrapper(bundle).getSerializable(str);
        } catch (Exception e) {
            // Any exception during the lookup is logged without its details and turned into a null
            // result.
            LogManager.warn(TAG, "getSerializable err ");
            return null;
        }
    }

    public static String getString(Bundle bundle, String str) {
        if (bundle == null) {
            // Returns "" for a null bundle; otherwise the wrapper's value for the key is returned.
            return "";
        }
        return new BundleWrapper(bundle).getString(str);
    }

    public static String[] getStringArray(Bundle bundle, String str) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return new BundleWrapper(bundle).getStringArray(str);
    }

    public static Bundle putBoolean(String str, boolean z) {
        Bundle bundle = new Bundle();
        new BundleWrapper(bundle).putBoolean(str, z);
        return bundle;
    }

    public static Bundle putBoolean(Bundle bundle, String str, boolean z) {
        // A non-null bundle is written in place, so the caller's own Bundle is changed.
        if (bundle == null) {
            bundle = new Bundle();
        }
        new BundleWrapper(bundle).putBoolean(str, z);
        return bundle;
    }

    public static Bundle putBundle(Bundle bundle, String str, Bundle bundle2) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        new BundleWrapper(bundle).putBundle(str, bundle2);
        return bundle;
    }

    public static Bundle putInt(String str, int i) {
        // Builds the Bundle through BundleWrapper's no-argument constructor and toBundle, instead
        // of wrapping a new Bundle as the other single-key putters do.
        BundleWrapper bundleWrapper = new BundleWrapper();
        bundleWrapper.putInt(str, i);
        return bundleWrapper.toBundle();
    }

    public static Bundle putInt(Bundle bundle, String str, int i) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        new BundleWrapper(bundle).putInt(str, i);
        return bundle;
    }

    public static Bundle putLong(Bundle bundle, String str, long j) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        new BundleWrapper(bundle).putLong(str, j);
        return bundle;
    }


    public static Bundle putParcelable(String str, Parcelable parcelable) {
        Bundle bundle = new Bundle();
        new BundleWrapper(bundle).putParcelable(str, parcelable);
        return bundle;
    }

    public static Bundle putParcelable(Bundle bundle, String str, Parcelable parcelable) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        new BundleWrapper(bundle).putParcelable(str, parcelable);
        return bundle;
    }


    /**
     * Despite the name, this takes an ArrayList and passes it to the wrapper's putParcelableArray.
     */
    public static Bundle putParcelableArray(String str, ArrayList<Parcelable> arrayList) {
        Bundle bundle = new Bundle();
        new BundleWrapper(bundle).putParcelableArray(str, arrayList);
        return bundle;
    }

    public static Bundle putParcelableArray(Bundle bundle, String str, ArrayList<? extends Parcelable> arrayList) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        new BundleWrapper(bundle).putParcelableArray(str, arrayList);
        return bundle;
    }

    public static Bundle putSerializable(Bundle bundle, String str, Serializable serializable) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        new BundleWrapper(bundle).putSerializable(str, serializable);
        return bundle;
    }


    public static Bundle putString(String str, String str2) {
        Bundle bundle = new Bundle();
        new BundleWrapper(bundle).putString(str, str2);
        return bundle;
    }

    public static Bundle putString(Bundle bundle, String str, String str2) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        new BundleWrapper(bundle).putString(str, str2);
        return bundle;
    }

    public static Bundle putStringArray(Bundle bundle, String str, String[] strArr) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        new BundleWrapper(bundle).putStringArray(str, strArr);
        return bundle;
    }
}
