package com.huawei.hms.common.components.log;

/**
 * 日志监听器
 */
public interface ILogMonitor {
    /**
     * 监听日志,并上报日志到外部
     *
     * @param tag 日志标签
     * @param logLevel 日志等级
     * @param msg 日志内容
     */
    void onLog(String tag, int logLevel, String msg);

    /**
     * 监听日志,并上报日志到外部
     *
     * @param tag 日志标签
     * @param logLevel 日志等级
     * @param msg 日志内容
     * @param tr 异常
     */
    void onLog(String tag, int logLevel, String msg, Throwable tr);
}
