package com.huawei.hms.common.components.log;

/**
 * One log output used by {@link Logger}: debug, info, warn and error, with or without a throwable.
 */
public interface ILog {
    void debug(String tag, Object msg);

    void info(String tag, Object msg);

    void info(String tag, Object msg, Throwable throwable);

    void warn(String tag, Object msg);

    void warn(String tag, Object msg, Throwable throwable);

    void warn(String tag, Throwable throwable);

    void error(String tag, Object msg);

    void error(String tag, Object msg, Throwable throwable);

    void error(String tag, Throwable throwable);
}
