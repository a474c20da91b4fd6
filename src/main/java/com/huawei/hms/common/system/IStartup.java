package com.huawei.hms.common.system;

/**
 * HMS Agent startup API.
 *
 */
public interface IStartup {
    /**
     * Run the start logic.
     *
     * @return whether the Startup logic is performed
     */
    boolean startup();
}
