/*
 * Fluent builder for OM events that collects a key and values into its own ReportBuilderInfo and
 * hands that to the given HAReport on report(). Most adders skip null or empty input and return
 * this so calls can chain. report() sends the current contents each time it is called.
 */
package com.huawei.hms.mediacenter.components.report;

import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.bean.ReportBean;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class OMReportBuilder implements ReportBuilder {
    public final HAReport haReport;

    public final ReportBuilderInfo reportBuilderInfo = new ReportBuilderInfo();

    public OMReportBuilder(HAReport haReport) {
        this.haReport = haReport;
    }

    @Override
    public void report() {
       haReport.onReport(reportBuilderInfo);
    }

    @Override
    public OMReportBuilder key(String key) {
        // A null key leaves any earlier key in place.
        if (key != null) {
            reportBuilderInfo.setKey(key);
        }
        return this;
    }

    @Override
    public OMReportBuilder with(JSONObject jsonBody) {
        if (jsonBody != null) {
            reportBuilderInfo.with(jsonBody);
        }
        return this;
    }

    @Override
    public OMReportBuilder with(String key, String value) {
        // The pair is kept only when StringUtils.isEmpty is false for both key and value; an empty
        // value drops the whole entry.
        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
            reportBuilderInfo.with(key, value);
        }
        return this;
    }

    @Override
    public OMReportBuilder with(String key, int value) {
        if (!StringUtils.isEmpty(key)) {
            // Only the key is checked; the int becomes its decimal text, so -3 is stored as "-3".
            String strValue = value + "";
            reportBuilderInfo.with(key, strValue);
        }
        return this;
    }

    @Override
    public ReportBuilder with(ReportBuilder reportBuilder) {
        return null;
    }

    /**
     * This overload is chosen at compile time when the argument is typed OMReportBuilder; it
     * copies that builder's collected info into this one.
     */
    public OMReportBuilder with(OMReportBuilder reportBuilder) {
        if (reportBuilder != null) {
            reportBuilderInfo.with(reportBuilder.reportBuilderInfo);
        }
        return this;
    }

    @Override
    public OMReportBuilder with(LinkedHashMap<String, String> values) {
        if (values != null) {
            reportBuilderInfo.with(values);
        }
        return this;
    }

    @Override
    public OMReportBuilder with(ReportBean reportBean) {
        if (reportBean != null) {
            reportBuilderInfo.with(reportBean.getInfos());
        }
        return this;
    }
}
