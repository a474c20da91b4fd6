package com.huawei.hms.common.utils;

import android.app.Activity;
import android.content.Context;

import app.logging.LogManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FixMemoryLeakUtils {

    public static final String TAG = "FixMemoryLeakUtils";

    /**
     * Wraps reallyFixActivityLeak so that its ClassNotFoundException, and any other Exception, is
     * only logged.
     */
    public static void fixActivityLeak(Class<? extends Activity> cls) {
        try {
            reallyFixActivityLeak(cls);
        } catch (Exception e) {
            LogManager.warn(TAG, "fixActivityLeak: " + e.toString());
        }
    }

    // Points GestureBoostManager's context at the application context instead of the given one.
    public static void fixLeakCanary696(Context activity) {
        // A null activity leaves application null, so the singleton's mContext is then cleared to
        // null instead of being replaced.
        Context application = null;
        if (activity != null) {
            application = activity.getApplicationContext();
        }
        try {
            Class<?> clazz = ReflectionUtils.getClass("android.gestureboost.GestureBoostManager");
            Field field = ReflectionUtils.getDeclaredField(clazz, "sGestureBoostManager");
            if (field != null) {
                ReflectionUtils.setAccessible(field, true);
                Field contextField = clazz.getDeclaredField("mContext");
                ReflectionUtils.setAccessible(contextField, true);
                // The null receiver reads the static singleton; mContext is written only when an
                // instance already exists.
                Object object = field.get((Object) null);
                if (object != null) {
                    contextField.set(object, application);
                }
            }
        } catch (RuntimeException e) {
            LogManager.error(TAG, "RuntimeException");
        } catch (Exception e2) {
            LogManager.warn(TAG, "fixLeakCanary696: " + e2.toString());
        }
    }

    /**
     * Reads the reader stored in mFastgrabConfigReader and sets its mContext to null, leaving it
     * alone when the reader or its context is already null.
     */
    public static void fixMemoryLeak() {
        try {
            Class<?> clazz = ReflectionUtils.getClass("android.rms.iaware.FastgrabConfigReader");
            Field fastgrabConfigReaderField = clazz.getDeclaredField("mFastgrabConfigReader");
            ReflectionUtils.setAccessible(fastgrabConfigReaderField, true);
            // The class is passed as the receiver; for a static field Field.get ignores that
            // argument.
            Object fastgrabConfigReader = fastgrabConfigReaderField.get(clazz);
            if (fastgrabConfigReader == null) {
                LogManager.info(TAG, "fixMemoryLeak----->fastgrabConfigReader is null");
                return;
            }
            Field contextField = clazz.getDeclaredField("mContext");
            ReflectionUtils.setAccessible(contextField, true);
            Object context = contextField.get(fastgrabConfigReader);
            if (context == null) {
                LogManager.info(TAG, "fixMemoryLeak----->context is null");
            } else {
                contextField.set(fastgrabConfigReader, null);
            }
        } catch (RuntimeException e) {
            LogManager.error(TAG, "RuntimeException");
        } catch (Exception e2) {
            LogManager.warn(TAG, "fixMemoryLeak: " + e2.toString());
        }
    }

    /**
     * Fetches the monitor through its getInstance method, reads mTransparentActivityScene from it,
     * and clears mCurCheckActivity and mLastCheckActivity. Either step returning null stops the
     * method early, and ClassNotFoundException is left to fixActivityLeak.
     */
    public static void reallyFixActivityLeak(Class<? extends Activity> clazz) throws ClassNotFoundException {
        Class<?> freezeMonitorClz = ReflectionUtils.getClass("android.os.FreezeScreenApplicationMonitor");
        Object sInstanceCc = null;
        Method getInstanceMethod = ReflectionUtils.getDeclaredMethod(freezeMonitorClz, "getInstance");
        if (getInstanceMethod != null) {
            sInstanceCc = ReflectionUtils.invoke(getInstanceMethod, null);
        }
        if (sInstanceCc == null) {
            LogManager.info(TAG, "reallyFixActivityLeak: cannot reflect monitor instance");
            return;
        }
        Class<?> activityScene = ReflectionUtils.getClass("android.os.FreezeScreenApplicationMonitor$TransparentActivityScene");
        Object transparentActivityScene = ReflectionUtils.getDeclaredFieldValue(freezeMonitorClz, "mTransparentActivityScene", sInstanceCc);
        if (transparentActivityScene == null) {
            LogManager.info(TAG, "reallyFixActivityLeak: cannot reflect scene instance");
            return;
        }
        for (String fieldName: new String[]{"mCurCheckActivity", "mLastCheckActivity"}) {
            Field field = ReflectionUtils.getDeclaredField(activityScene, fieldName);
            if (field != null) {
                ReflectionUtils.setAccessible(field, true);
                try {
                    // Only references to an instance of the given class are cleared; isInstance is
                    // false for null, so empty fields and activities of other classes stay
                    // unchanged.
                    if (clazz.isInstance(field.get(transparentActivityScene))) {
                        field.set(transparentActivityScene, null);
                    }
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    LogManager.info(TAG, "reallyFixActivityLeak: " + e.toString());
                }
            }
        }
    }

    /**
     * The context must be non-null: getClass() is called on it outside any try, so null throws
     * here.
     */
    public static void release(Activity context) {
        KeyboardUtils.fixInputMethodManagerLeak(context);
        fixMemoryLeak();
        fixLeakCanary696(context);
        fixActivityLeak(context.getClass());
    }
}
