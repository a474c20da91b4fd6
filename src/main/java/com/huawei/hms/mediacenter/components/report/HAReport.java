/*
 * Receives a builder's collected key and values when that builder's report() runs.
 */
package com.huawei.hms.mediacenter.components.report;

public interface HAReport {

    void onReport(ReportBuilderInfo reportBuilderInfo);
}
