/*
 * Holds an optional pre-processing function that OMReport and OPReport run on an event's key and
 * values before sending. The field is volatile, so a function set by Report.init is seen by later
 * reporting threads.
 */
package com.huawei.hms.mediacenter.components.report;

import com.huawei.hms.common.function.FunctionT2;
import com.huawei.hms.common.function.FunctionUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class BaseHAReport implements HAReport {
    public volatile FunctionT2<String, HashMap<String, String>> preProcess;

    public void preProcess(String key, LinkedHashMap<String, String> values) {
        if (preProcess == null) {
            return;
        }
        FunctionUtil.apply(preProcess, key, values);
    }

    public void setPreProcess(FunctionT2<String, HashMap<String, String>> preProcess) {
        this.preProcess = preProcess;
    }
}
