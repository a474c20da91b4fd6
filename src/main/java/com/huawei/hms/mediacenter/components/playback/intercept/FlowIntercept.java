/*
 * Holds back calls to a service object until a user decision is made. shouldIntercept asks the
 * subclass through checkShouldIntercept. When that returns true, it posts a message so
 * handleIntercept runs on the worker thread, and it records the method name and arguments.
 * doUserSelected(true) replays every recorded call on mService by reflection and then clears the
 * list. doUserSelected(false) clears the list and notifies mCallback. METHOD_LIST is static, so
 * all instances share the recorded calls.
 */
package com.huawei.hms.mediacenter.components.playback.intercept;

import android.os.Handler;
import android.os.Message;

import app.logging.LogManager;

import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.common.utils.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class FlowIntercept {
    public static final String TAG = "FlowIntercept";

    /**
     * Because this list is static, doUserSelected on one instance replays calls recorded by other
     * instances against its own mService.
     */
    public static final ArrayList<MethodObject> METHOD_LIST = new ArrayList<>();

    public Object mService;

    public FlowInterceptCallback mCallback;

    /**
     * handleIntercept runs on the worker thread's looper, not on the caller's thread, and every
     * message triggers it whatever its content.
     */
    public Handler mHanlder = new Handler(BackgroundTaskUtils.WORKER_THREAD.getLooper()) {
        @Override public void handleMessage(Message msg) {
            handleIntercept();
        }
    };

    public FlowIntercept(Object service, FlowInterceptCallback callback) {
        this.mService = service;
        this.mCallback = callback;
    }

    private boolean handlerCheck() {
        if (!checkShouldIntercept()) {
            return false;
        }
        mHanlder.obtainMessage().sendToTarget();
        return true;
    }

    public boolean shouldIntercept(String method, Object... args) {
        boolean isShow = handlerCheck();
        // With a null method, the message is still posted and true is returned, but nothing is
        // recorded for replay.
        if (isShow && method != null) {
            MethodObject object = new MethodObject(method, args);
            synchronized (METHOD_LIST) {
                LogManager.debug(TAG, "put method:" + method);
                METHOD_LIST.add(object);
            }
        }
        return isShow;
    }

    public void doUserSelected(boolean implement) {
        if (implement) {
            LogManager.debug(TAG, "doUserSelected");
            synchronized (METHOD_LIST) {
                // Calls are replayed in the order they were recorded, while the list lock is held.
                for (MethodObject object : METHOD_LIST) {
                    invokeMethod(object);
                }
                METHOD_LIST.clear();
            }
        } else {
            synchronized (METHOD_LIST) {
                METHOD_LIST.clear();
            }
            if (mCallback != null) {
                mCallback.onCancel();
            }
        }
    }

    /**
     * Finds the target by name in the service's class and then in its immediate superclass only.
     * The first name match is taken, so overloads are not told apart by parameter types.
     */
    private void invokeMethod(MethodObject object) {
        // With no service, the recorded call is dropped, and the caller still clears the list.
        if (mService == null) {
            return;
        }
        Method method = null;
        Method[] methods = ReflectionUtils.getMethods(mService.getClass());
        for (Method m : methods) {
            if (object.mMethod.equals(m.getName())) {
                method = m;
                break;
            }
        }
        if (method == null) {
            methods = ReflectionUtils.getMethods(mService.getClass().getSuperclass());
            for (Method m : methods) {
                if (object.mMethod.equals(m.getName())) {
                    method = m;
                    break;
                }
            }
            if (method == null) {
                LogManager.warn(TAG, "Not found method");
                return;
            }
        }
        ReflectionUtils.invoke(method, mService, object.mArguments);
    }

    public abstract boolean checkShouldIntercept();

    public abstract void handleIntercept();

    private static class MethodObject {
        public String mMethod;

        public Object[] mArguments;

        public MethodObject(String method, Object... args) {
            mMethod = method;
            mArguments = args;
        }
    }


    public interface FlowInterceptCallback {
        void onCancel();
    }

}
