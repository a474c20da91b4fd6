/*
 * Null-tolerant invokers for the function interfaces in this package: each overload calls the
 * function only when it is non-null. Overloads for functions without a result report whether the
 * call happened, returning true after invoking and false for a null function. Overloads for
 * functions with a result return that result, or null when the function is null, so a null return
 * cannot tell a missing function from one that returned null.
 */
package com.huawei.hms.common.function;

/**
 * function utility
 */
public class FunctionUtil {

    public static boolean apply(final Function function) {
        if (null != function) {
            function.apply();
            return true;
        }
        return false;
    }

    public static <T> boolean apply(final FunctionT<T> function, final T t) {
        if (null != function) {
            function.apply(t);
            return true;
        }
        return false;
    }

    public static <T1, T2> boolean apply(final FunctionT2<T1, T2> function, final T1 t1, final T2 t2) {
        if (null != function) {
            function.apply(t1, t2);
            return true;
        }
        return false;
    }

    public static <R> R apply(final FunctionR<R> function) {
        return null != function ? function.apply() : null;
    }

    /**
     * Only the function is null-checked; the arguments are passed through as given.
     */
    public static <T, R> R apply(final FunctionTR<T, R> function, final T t) {
        return null != function ? function.apply(t) : null;
    }

    public static <T, U, R> R apply(final FunctionTUR<T, U, R> function, final T t, final U u) {
        return null != function ? function.apply(t, u) : null;
    }

    public static <T1, T2, T3, R> R apply(final FunctionT3R<T1, T2, T3, R> function, final T1 t1, final T2 t2,
        final T3 t3) {
        return null != function ? function.apply(t1, t2, t3) : null;
    }

    public static <T1, T2, T3, T4, R> R apply(final FunctionT4R<T1, T2, T3, T4, R> function, final T1 t1, final T2 t2,
        final T3 t3, final T4 t4) {
        return null != function ? function.apply(t1, t2, t3, t4) : null;
    }
}
