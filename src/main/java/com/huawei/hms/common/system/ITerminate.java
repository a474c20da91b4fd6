package com.huawei.hms.common.system;

/**
 * HMS Agent shutdown execution API.
 *
 */
public interface ITerminate {
    /**
     * The behavior to be performed when the service exits
     */
    void terminate();
}
