package com.huawei.hms.common.function;

/**
 * Represents an operation that accepts no input arguments and returns no result.
 *
 *
 */
@FunctionalInterface
public interface Function {

    /**
     * Applies this function.
     */
    public void apply();
}
