/*
 * Sends an OM event. It is skipped under monkey testing; otherwise the builder's values are
 * pre-processed and passed to HianalyticsUtil.onOmEvent, which rate-limits per event id.
 */
package com.huawei.hms.mediacenter.components.report;

import android.app.ActivityManager;

import java.util.LinkedHashMap;

public class OMReport extends BaseHAReport {

    @Override
    public void onReport(ReportBuilderInfo reportBuilderInfo) {
        if (ActivityManager.isUserAMonkey()) {
            return;
        }
        String key = reportBuilderInfo.getKey();
        LinkedHashMap<String, String> values = reportBuilderInfo.getValues();
        preProcess(key, values);
        HianalyticsUtil.getInstance().onOmEvent(key, values);
    }
}
