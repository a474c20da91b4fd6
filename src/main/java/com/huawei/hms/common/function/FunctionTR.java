package com.huawei.hms.common.function;

import androidx.arch.core.util.Function;

/**
 * Represents an operation that accepts a single input argument and returns a result.
 *
 *
 * @param <T> the type of the input to the function
 * @param <R> the type of the result of the function
 *
 */
@FunctionalInterface
public interface FunctionTR<T, R> extends Function<T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the return value of the function
     */
    public R apply(T t);
}
