/*
 * A callback that Logger.initialize passes to the crash handler, which receives a Throwable.
 */
package com.huawei.hms.common.components.log;

/**
 * 异常记录监听类
 */
public interface ICrashListener {
    void onCrash(Throwable ex);
}
