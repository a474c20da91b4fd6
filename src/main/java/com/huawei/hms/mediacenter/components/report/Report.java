/*
 * Entry point for reporting. It keeps one OP sink, one OM sink and a shared ReportContext as
 * static singletons, and hands out a new builder per call that reports into them. init must be
 * given a non-null Config to install the pre-processors; either one may be null, in which case
 * that report skips pre-processing.
 */
package com.huawei.hms.mediacenter.components.report;

import com.huawei.hms.common.function.FunctionT2;

import java.util.HashMap;

/**
 * 上报类
 */

public class Report {
    public static final ReportContext REPORT_CONTEXT = new ReportContext();

    public static final ReportContext AUDIOBOOK_REPORT_CONTEXT = new ReportContext();

    public static final OPReport OP_REPORT = new OPReport();

    public static final OMReport OM_REPORT = new OMReport();

    /**
     *
     * @return ReportContext
     */
    public static ReportContext getReportContext() {
        return REPORT_CONTEXT;
    }

    /**
     * init
     * @param config
     */
    public static void init(Config config) {
        OP_REPORT.setPreProcess(config.opPreprocess);
        OM_REPORT.setPreProcess(config.omPreprocess);
    }

    /**
     *
     * @return OMReportBuilder
     */
    public static ReportBuilder om() {
        // A new builder is created on each call, so values from one event do not carry into the
        // next, while the OM sink and its pre-processor are shared.
        return new OMReportBuilder(OM_REPORT);
    }

    /**
     *
     * @return OPReportBuilder
     */
    public static ContextReportBuilder op() {
        // Every OP builder gets REPORT_CONTEXT, so context() on any of them uses the same shared
        // state.
        return new OPReportBuilder(OP_REPORT, getReportContext());
    }

    public static ReportContext.RootColumnBuilder rootColumnBuilder() {
        return new ReportContext.RootColumnBuilder(OP_REPORT, getReportContext());
    }

    public static class Config {
        public FunctionT2<String, HashMap<String, String>> omPreprocess;
        public FunctionT2<String, HashMap<String, String>> opPreprocess;

        public Config() {
        }

        public void setOmPreprocess(FunctionT2<String, HashMap<String, String>> omPreprocess) {
            this.omPreprocess = omPreprocess;
        }

        public void setOpPreprocess(FunctionT2<String, HashMap<String, String>> opPreprocess) {
            this.opPreprocess = opPreprocess;
        }
    }
}
