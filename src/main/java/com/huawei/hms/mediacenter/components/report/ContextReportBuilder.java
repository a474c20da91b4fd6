/*
 * Narrows the return type of each ReportBuilder chaining method to ContextReportBuilder. A chain
 * therefore keeps this type, and context() can be called at any point to let the shared
 * ReportContext add to the builder.
 */
package com.huawei.hms.mediacenter.components.report;

import com.huawei.hms.mediacenter.data.bean.ReportBean;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public interface ContextReportBuilder extends ReportBuilder {
    ContextReportBuilder context();

    @Override
    ContextReportBuilder key(String key);

    @Override
    ContextReportBuilder with(JSONObject jsonBody);

    @Override
    ContextReportBuilder with(String key, String value);

    @Override
    ContextReportBuilder with(String key, int value);

    ContextReportBuilder with(ReportBuilder reportBuilder);

    @Override
    ContextReportBuilder with(LinkedHashMap<String, String> values);

    ContextReportBuilder with(ReportBean reportBean);

}
