/*
 * Base ParamBuilder whose constructor takes a ReportBuilder from Report.op(). Callers or
 * subclasses fill the public builder, and report() sends it.
 */
package com.huawei.hms.mediacenter.components.report.event;

import com.huawei.hms.mediacenter.components.report.Report;
import com.huawei.hms.mediacenter.components.report.ReportBuilder;

/**
 * user op report builder.
 */
public class BaseOpBuilder implements ParamBuilder {
    public ReportBuilder builder;

    public BaseOpBuilder(){
        builder = Report.op();
    }

    @Override
    public void report() {
        builder.report();
    }
}
