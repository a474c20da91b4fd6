/*
 * Lets a type expose the FunctionRegistry holding its observers of type T.
 */
package com.huawei.hms.common.function.provider;

public interface FunctionOwner<T extends FunctionObserver> {

    /**
     * Get FunctionRegistry.
     *
     * @return FunctionRegistry
     */
    FunctionRegistry<T> getFunctionRegistry();
}
