/*
 * Sends an OP event. It is skipped under monkey testing; otherwise the builder's values are
 * pre-processed and passed to HianalyticsUtil.onEvent, which queues them with no rate limit or
 * network check.
 */
package com.huawei.hms.mediacenter.components.report;

import android.app.ActivityManager;

import java.util.LinkedHashMap;

public  class OPReport extends BaseHAReport {
    public OPReport() {
    }
    
    @Override
    public void onReport(ReportBuilderInfo reportBuilderInfo) {
        if (ActivityManager.isUserAMonkey()) {
            return;
        }
        String key = reportBuilderInfo.getKey();
        LinkedHashMap<String, String> values = reportBuilderInfo.getValues();
        preProcess(key, values);
        HianalyticsUtil.getInstance().onEvent(key, values);
    }
}
