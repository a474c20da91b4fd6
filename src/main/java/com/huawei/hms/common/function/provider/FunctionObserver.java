package com.huawei.hms.common.function.provider;

/**
 * Function Observer
 */
public interface FunctionObserver {
}
