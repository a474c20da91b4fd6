/*
 * Fluent builder for OP events that collects a key and values into its own ReportBuilderInfo.
 * Through context() it can take entries from the shared ReportContext, and on report() it hands
 * everything to the given HAReport. Adders skip null or empty input and return this so calls can
 * chain.
 */
package com.huawei.hms.mediacenter.components.report;

import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.bean.ReportBean;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class OPReportBuilder implements ContextReportBuilder {
    public final HAReport haReport;

    public final ReportBuilderInfo reportBuilderInfo = new ReportBuilderInfo();

    public final ReportContext reportContext;

    public OPReportBuilder(HAReport haReport, ReportContext reportContext) {
        this.haReport = haReport;
        this.reportContext = reportContext;
    }

    @Override
    public ContextReportBuilder context() {
        // Hands this builder to the ReportContext, which is the same object for every builder
        // created by Report.op().
        reportContext.putToBuilder(this);
        return this;
    }

    @Override
    public void report() {
        haReport.onReport(reportBuilderInfo);
    }

    @Override
    public OPReportBuilder key(String key) {
        // A null key leaves any earlier key in place.
        if (key != null) {
            reportBuilderInfo.setKey(key);
        }

        return this;
    }

    @Override
    public OPReportBuilder with(JSONObject jsonBody) {
        if (jsonBody != null) {
            reportBuilderInfo.with(jsonBody);
        }
        return this;
    }

    @Override
    public OPReportBuilder with(String key, String value) {
        // The pair is kept only when StringUtils.isEmpty is false for both key and value.
        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
            reportBuilderInfo.with(key, value);
        }
        return this;
    }

    @Override
    public OPReportBuilder with(String key, int value) {
        if (!StringUtils.isEmpty(key)) {
            // Only the key is checked; 42, for example, is stored as "42".
            String strValue = value + "";
            reportBuilderInfo.with(key, strValue);
        }
        return this;
    }

    @Override
    public OPReportBuilder with(ReportBuilder reportBuilder) {
        // Only another OPReportBuilder is merged; null and other builder kinds, such as
        // OMReportBuilder, are ignored without error.
        if(null != reportBuilder && reportBuilder instanceof OPReportBuilder){
            reportBuilderInfo.with(((OPReportBuilder)reportBuilder).reportBuilderInfo);
        }
        return this;
    }

    public OPReportBuilder with(OPReportBuilder reportBuilder) {
        if (reportBuilder != null) {
            reportBuilderInfo.with(reportBuilder.reportBuilderInfo);
        }
        return this;
    }

    @Override
    public OPReportBuilder with(LinkedHashMap<String, String> values) {
        if (values != null) {
            reportBuilderInfo.with(values);
        }
        return this;
    }

    @Override
    public OPReportBuilder with(ReportBean reportBean) {
        if (reportBean != null) {
            reportBuilderInfo.with(reportBean.getInfos());
        }
        return this;
    }
}
