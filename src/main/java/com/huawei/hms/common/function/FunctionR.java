package com.huawei.hms.common.function;

/**
 * Represents an operation that accepts no input arguments and returns a result.
 *
 * @param <R> the type of the return value of the function
 *
 */
@FunctionalInterface
public interface FunctionR<R> {

    /**
     * Applies this function.
     *
     * @return the return value of the function
     */
    public R apply();
}
