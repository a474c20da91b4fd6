package com.huawei.hms.common.function;

/**
 * Represents an operation that accepts two input arguments and returns a result.
 *
 *
 * @param <T> the type of the first argument to the function
 * @param <U> the type of the second argument to the function
 * @param <R> the type of the result of the function
 *
 */
@FunctionalInterface
public interface FunctionTUR<T, U, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t the first function argument
     * @param u the second function argument
     * @return the return value of the function
     */
    public R apply(T t, U u);
}
