/*
 * Builds one shared RootKeyUtil, created lazily from four components kept in the private
 * audiokitComponentPref preferences. getComponent reads each component and, on first use, creates
 * and stores a random hex value. getInstance creates the RootKeyUtil once under LOCK_OBJECT, and
 * getRootKey returns its key.
 */
package com.huawei.hms.common.components.encrypt;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.system.Environment;

public class CompatRootKeyUtil {
    public static final String AUDIOKIT_COMPONENT_PREF = "audiokitComponentPref";
    public static final String COMPONENT_Z = "audiokitComponentZ";
    public static final String COMPONENT_N = "audiokitComponentN";
    public static final String COMPONENT_X = "audiokitComponentX";
    public static final String COMPONENT_Y = "audiokitComponentY";
    public static final Object LOCK = new Object();
    public static final Object LOCK_OBJECT = new Object();
    public static RootKeyUtil rootKeyUtil;

    public static byte[] getRootKey() {
        RootKeyUtil rootKeyInstance = getInstance();
        // Returns an empty array when no instance could be built, so callers should check the
        // length before using the key.
        return rootKeyInstance == null ? new byte[0] : rootKeyInstance.getRootKey();
    }

    public static RootKeyUtil getInstance() {
        // The null check and creation happen inside one lock, so concurrent first callers share a
        // single instance.
        synchronized (LOCK_OBJECT) {
            if (rootKeyUtil == null) {
                // Components are passed in the order X, Y, Z, N, which differs from their
                // declaration order; callers of newInstance depend on this argument order.
                rootKeyUtil = RootKeyUtil.newInstance(getComponent(COMPONENT_X), getComponent(COMPONENT_Y),
                    getComponent(COMPONENT_Z), getComponent(COMPONENT_N));
            }
        }
        return rootKeyUtil;
    }

    /**
     * Replaces a missing or empty value with SecureRandomUtil.randomHex(32) and saves it with
     * apply(). Clearing the preferences therefore gives new components after a restart.
     */
    public static String getComponent(String componentKey) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the stored components.
        SharedPreferences appSharedPreference =
            Environment.getApplicationContext().getSharedPreferences(AUDIOKIT_COMPONENT_PREF, 0);
        String componentValue = appSharedPreference.getString(componentKey, "");
        if (TextUtils.isEmpty(componentValue)) {
            // 首次使用时生成随机组件并保存
            componentValue = SecureRandomUtil.randomHex(32);
            SharedPreferences.Editor editor = appSharedPreference.edit();
            editor.putString(componentKey, componentValue);
            editor.apply();
        }
        // The new value is returned at once, even though apply may not have reached disk yet.
        return componentValue;
    }
}
