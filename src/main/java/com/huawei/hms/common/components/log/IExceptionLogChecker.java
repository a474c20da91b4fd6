package com.huawei.hms.common.components.log;

/**
 * Decides, per throwable, how much of its stack may be logged.
 */
public interface IExceptionLogChecker {
    enum Type {
        // 禁止记录异常堆栈
        Forbidden,
        // 可以记录异常精简堆栈
        Simple,
        // 允许记录异常详细堆栈
        Allow
    }

    /**
     * 判断异常是否禁止记录或者可以记录精简日志的方法
     *
     * @param ex 异常对象
     * @return Forbidden 禁止记录, Simple记录精简日志, Allow允许记录详细堆栈日志
     */
    Type forbidden(Throwable ex);
}
