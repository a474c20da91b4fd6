package com.huawei.hms.common.function;

/**
 * Represents an operation that accepts 3 input arguments and returns a result.
 *
 *
 * @param <T1> the type of the first input argument to the function
 * @param <T2> the type of the second input argument to the function
 * @param <T3> the type of the third input argument to the function
 * @param <R>  the type of the result of the function
 *
 */
@FunctionalInterface
public interface FunctionT3R<T1, T2, T3, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t1 the first input argument
     * @param t2 the second input argument
     * @param t3 the third input argument
     */
    public R apply(T1 t1, T2 t2, T3 t3);
}
