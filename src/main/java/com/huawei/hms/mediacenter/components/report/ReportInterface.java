package com.huawei.hms.mediacenter.components.report;

import java.util.LinkedHashMap;

/**
 * Callback that takes a report event key and its insertion-ordered field map.
 */
public interface ReportInterface {
    void report(String key, LinkedHashMap<String, String> reportInfos);
}
