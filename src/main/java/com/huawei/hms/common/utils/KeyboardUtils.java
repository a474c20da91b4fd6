/*
 * Works with the input method service: one helper hides the soft keyboard for a given text field,
 * the other uses reflection to clear view references that the InputMethodManager still holds for a
 * context. Both do nothing when given a null argument.
 */
package com.huawei.hms.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.logging.LogManager;

import java.lang.reflect.Field;

public final class KeyboardUtils {
    public static final String TAG = KeyboardUtils.class.getName();

    /**
     * Asks the input method service to hide the keyboard for the window holding the field; flags 0
     * places no condition on how the keyboard was shown.
     */
    public static void closeKeyboard(EditText editText, Context context) {
        if (editText == null || context == null) {
            LogManager.info(TAG, "edittext or context is null");
            return;
        }
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void fixInputMethodManagerLeak(Context context) {
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            if (inputMethodManager != null) {
                // hidden InputMethodManager fields that may keep a view of this context alive
                String[] fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
                for (String fieldName : fieldNames) {
                    // A name that this InputMethodManager class does not declare yields null here
                    // and is passed over.
                    Field declaredField = ReflectionUtils.getDeclaredField(inputMethodManager.getClass(), fieldName);
                    if (declaredField != null) {
                        ReflectionUtils.setAccessible(declaredField, true);
                        try {
                            // The last name is cleared unconditionally; the other three are
                            // cleared only when they hold a View whose context is this same
                            // context object, so views of other contexts stay in place. An access
                            // failure is logged and the loop moves on to the next name.
                            if (fieldNames[3].equals(fieldName)) {
                                declaredField.set(inputMethodManager, null);
                            } else {
                                Object obj = declaredField.get(inputMethodManager);
                                if ((obj instanceof View) && ((View) obj).getContext() == context) {
                                    declaredField.set(inputMethodManager, null);
                                }
                            }
                        } catch (IllegalAccessException e) {
                            LogManager.info(TAG, "IllegalAccessException");
                        }
                    }
                }
            }
        }
    }
}
