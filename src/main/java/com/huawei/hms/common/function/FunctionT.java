package com.huawei.hms.common.function;

/**
 * Represents an operation that accepts a single input argument and returns no result.
 *
 *
 * @param <T> the type of the input to the function
 *
 */
@FunctionalInterface
public interface FunctionT<T> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the input argument
     */
    public void apply(T t);
}
