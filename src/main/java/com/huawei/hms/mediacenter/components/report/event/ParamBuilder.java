package com.huawei.hms.mediacenter.components.report.event;

/**
 * user op report param builder.
 */
public interface ParamBuilder {

    /**
     * Sends the parameters collected so far as one report event.
     */
    void report();
}
