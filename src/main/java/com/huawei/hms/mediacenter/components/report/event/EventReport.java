package com.huawei.hms.mediacenter.components.report.event;

/**
 * user op report event report.
 */
public interface EventReport<T extends ParamBuilder>{
    /**
     * Creates the parameter builder for one event; calling report() on it sends the event.
     */
    T build();
}
