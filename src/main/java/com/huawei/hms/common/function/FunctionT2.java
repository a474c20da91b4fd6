package com.huawei.hms.common.function;

/**
 * Represents an operation that accepts two input arguments and returns no result.
 *
 *
 * @param <T1> the type of the first input argument to the function
 * @param <T2> the type of the second input argument to the function
 *
 */
@FunctionalInterface
public interface FunctionT2<T1, T2> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t1 the first input argument
     * @param t2 the second input argument
     */
    public void apply(T1 t1, T2 t2);
}
