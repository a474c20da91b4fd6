/*
 * Fluent contract for building one report: key and with calls collect the event id and values and
 * return a builder for chaining, and report() sends what was collected.
 */
package com.huawei.hms.mediacenter.components.report;

import com.huawei.hms.mediacenter.data.bean.ReportBean;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 具体的上报方法
 */
public interface ReportBuilder {
    void report();

    ReportBuilder key(String key);

    ReportBuilder with(JSONObject jsonBody);

    ReportBuilder with(String key, String value);

    ReportBuilder with(String key, int value);

    ReportBuilder with(ReportBuilder reportBuilder);

    ReportBuilder with(LinkedHashMap<String, String> values);

    ReportBuilder with(ReportBean reportBean);
}
