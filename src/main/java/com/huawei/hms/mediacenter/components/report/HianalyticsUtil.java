/*
 * Singleton that forwards OP and OM events to a pluggable ReportInterface on a background task.
 * Events are dropped under monkey testing, when no interface is set, or when the id or map is
 * null. OM events are also rate-limited per event id before being queued, and are sent only when
 * NetworkStartup reports a connection.
 */
package com.huawei.hms.mediacenter.components.report;

import android.app.ActivityManager;

import androidx.collection.ArraySet;

import app.logging.LogManager;

import com.huawei.hms.common.components.freq.CallFrequencyController;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.common.utils.NetworkStartup;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * HianalyticsUtil
 */
public class HianalyticsUtil {

    public static final String TAG = "HianalyticsUtil";

    public static final int COUNT_CACHE = 50;

    public static final int MAX_FREQUENCY = 3;

    /**
     * One frequency controller per OM event id, added on first use and never removed here. It is a
     * plain LinkedHashMap, so access goes through the class lock of the synchronized isTooOften.
     */
    public static final Map<String, CallFrequencyController> REPORT_INFOS = new LinkedHashMap<String, CallFrequencyController>();

    /**
     * OM event ids exempt from rate limiting, filled once in the static block below.
     */
    public static final Set<String> WHITE_LIST = new ArraySet<String>(4);

    public static final HianalyticsUtil INSTANCE = new HianalyticsUtil();

    public ReportInterface reportInterface;

    static {
        WHITE_LIST.add("OM205");
        WHITE_LIST.add("OM207");
    }

    private boolean getEnable() {
        // Reporting is disabled while the UI is being driven by a monkey test run.
        return !ActivityManager.isUserAMonkey();
    }

    public static HianalyticsUtil getInstance() {
        return INSTANCE;
    }

    /**
     * OM 上报调用频率控制
     *
     * @param eventId 上报点
     * @return true-调用频率过高，false-正常调用
     */
    public static synchronized boolean isTooOften(String eventId) {
        // 指定的上报点过滤
        if (WHITE_LIST.contains(eventId)) {
            return false;
        }
        CallFrequencyController frequencyController = REPORT_INFOS.get(eventId);
        // The first call for an id only creates its controller and returns false without
        // consulting it. Later calls delegate to CallFrequencyController.isTooOften.
        if (frequencyController == null) {
            REPORT_INFOS.put(eventId, new CallFrequencyController(MAX_FREQUENCY, COUNT_CACHE));
            return false;
        } else {
            return frequencyController.isTooOften();
        }
    }

    /**
     * Op上报
     *
     * @param eventId
     * @param mapValue
     */
    public void onEvent(final String eventId, final LinkedHashMap<String, String> mapValue) {
        // The checks run on the background thread when the task executes, so a ReportInterface set
        // after onEvent but before the task runs is still used.
        BackgroundTaskUtils.submit(new Runnable() {
            @Override
            public void run() {
                if (!getEnable()) {
                    return;
                }

                if (reportInterface == null) {
                    return;
                }

                if (eventId == null || mapValue == null) {
                    return;
                }
                try {
                    // Exceptions thrown by the report are logged and dropped so they do not escape
                    // the background task.
                    reportInterface.report(eventId, mapValue);
                } catch (Exception e) {
                    LogManager.error(TAG, "report error.");
                }
            }
        });
    }

    /**
     * OM 上报
     *
     * @param eventId
     * @param mapValue
     */
    public void onOmEvent(final String eventId, final LinkedHashMap<String, String> mapValue) {
        // Rate limiting happens on the caller's thread, so a limited event is never queued; the
        // network check below happens only when the task runs.
        if (isTooOften(eventId)) {
            LogManager.warn("OMReport", "Call freq is too fast! eventId is " + eventId);
            return;
        }
        BackgroundTaskUtils.submit(new Runnable() {
            @Override
            public void run() {
                if (!getEnable()) {
                    return;
                }
                if (!NetworkStartup.isNetworkConn()) {
                    return;
                }

                if (reportInterface == null) {
                    return;
                }

                if (eventId == null || mapValue == null) {
                    return;
                }
                try {
                    reportInterface.report(eventId, mapValue);
                } catch (Exception e) {
                    LogManager.error(TAG, "report error.");
                }
            }
        });
    }

    public void setReportInterface(ReportInterface reportInterface) {
        this.reportInterface = reportInterface;
    }
}
