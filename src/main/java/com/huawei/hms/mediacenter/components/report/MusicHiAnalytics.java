/*
 * Wraps a HiAnalyticsInstance, passing most calls straight through but batching onReport. A report
 * is sent at once for event ids in the real-time set, or when two minutes have passed since the
 * last send; otherwise a single delayed flush is scheduled on a worker handler. The real-time set
 * comes from the server config key maintaince_common_opReportStrategy. It is loaded when the class
 * initialises, reloaded whenever the server config live data changes, and replaced by a built-in
 * default list when the config is blank or cannot be parsed.
 */
package com.huawei.hms.mediacenter.components.report;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.Observer;

import app.logging.LogManager;

import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.utils.CommonSettingsHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Music Hi Analytics Proxy.It can report message with a cache-time.and can report immediately according to the
 * configuration from server.
 *
 */
public final class MusicHiAnalytics {
    public static final String TAG = "MusicHiAnalytics";

    /**
     * 2 * 60 * 1000 = 120000 ms, the longest a non-real-time report waits.
     */
    public static final long MAX_CACHE_TIME = 2 * 60 * 1000L;

    /**
     * Message code of the pending delayed flush, used with hasMessages and removeMessages so that
     * at most one is queued.
     */
    public static final int MSG = 0x336;

    public static final CopyOnWriteArraySet<String> DEFAULT_REAL_TIME_EVENT_ID = new CopyOnWriteArraySet<String>();

    static {
        initRealTimeOpStrategy();
        CommonSettingsHelper.getServerConfigLiveData().observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LogManager.info(TAG, "ServerConfigChange, initRealTimeOpStrategy");
                initRealTimeOpStrategy();
            }
        });
    }

    public final HiAnalyticsInstance origin;

    /**
     * Runs a scheduled flush, with the report type carried in arg1.
     */
    public final Handler worker = BackgroundTaskUtils.getNewWorker(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            reportImpl(msg.arg1);
            LogManager.info(TAG, "handleMessage : scheduled time report");
            return true;
        }
    });

    /**
     * elapsedRealtime of the last send. It starts at 0, so the first onReport sees the whole time
     * since boot and reports at once, unless the device booted less than two minutes ago.
     */
    public long lastReportTime;

    public MusicHiAnalytics(HiAnalyticsInstance origin) {
        this.origin = origin;
    }

    public static void initDefaultRealTimeOpStrategy() {
        DEFAULT_REAL_TIME_EVENT_ID.add("K101");
        DEFAULT_REAL_TIME_EVENT_ID.add("K037");
        DEFAULT_REAL_TIME_EVENT_ID.add("K074");
        DEFAULT_REAL_TIME_EVENT_ID.add("K099");
        DEFAULT_REAL_TIME_EVENT_ID.add("K019");
        DEFAULT_REAL_TIME_EVENT_ID.add("K097");
        DEFAULT_REAL_TIME_EVENT_ID.add("K093");
        DEFAULT_REAL_TIME_EVENT_ID.add("K095");
    }

    public static void initRealTimeOpStrategy() {
        // The set is cleared first so that ids dropped from the config stop being real-time.
        DEFAULT_REAL_TIME_EVENT_ID.clear();
        String opReportStrategy = CommonSettingsHelper.getServerConfig("maintaince_common_opReportStrategy");
        if (StringUtils.isBlank(opReportStrategy)) {
            initDefaultRealTimeOpStrategy();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(opReportStrategy);
                // A config that is valid JSON but has no realTimeEventIds array throws here and
                // falls back to the defaults. An empty array leaves the set empty, so no id
                // reports immediately.
                JSONArray eventIds = jsonObject.getJSONArray("realTimeEventIds");
                for (int i = 0; i < eventIds.length(); i++) {
                    String eventId = StringUtils.trim(eventIds.getString(i));
                    if (!StringUtils.isBlank(eventId)) {
                        DEFAULT_REAL_TIME_EVENT_ID.add(eventId);
                    }
                }
            } catch (JSONException e) {
                LogManager.error(TAG, TAG, e);
                initDefaultRealTimeOpStrategy();    // 如果异常，初始化默认的实时上报策略
            }
        }

        LogManager.info(TAG, "init RealTimeOpStrategy");
    }
    private void reportImpl(int type) {
        origin.onReport(type);
        // The time is stamped after the send, so the two-minute window counts from the last actual
        // report.
        lastReportTime = SystemClock.elapsedRealtime();
    }

    public void onEvent(int type, String hiTag, LinkedHashMap<String, String> event) {
        origin.onEvent(type, hiTag, event);
    }

    public void onPause(String hiTag, LinkedHashMap<String, String> event) {
        origin.onPause(hiTag, event);
    }

    public void onReport(int type, String eventId) {
        long current = SystemClock.elapsedRealtime() - lastReportTime;
        // Example: the last send was 30000 ms ago and the id is not real-time, so a flush is
        // scheduled 120000 - 30000 = 90000 ms later. If a flush is already pending, this call adds
        // nothing and the pending message keeps its own type.
        if (current < MAX_CACHE_TIME && !DEFAULT_REAL_TIME_EVENT_ID.contains(eventId)) {
            if (!worker.hasMessages(MSG)) {
                Message message = worker.obtainMessage(MSG);
                message.arg1 = type;
                worker.sendMessageDelayed(message, MAX_CACHE_TIME - current);
            }
        } else {
            // Sending now makes any pending flush redundant, so it is removed before reporting.
            worker.removeMessages(MSG);
            reportImpl(type);
            LogManager.info(TAG, "report immediately, eventId : " + eventId);
        }
    }

    public void onResume(String hiTag, LinkedHashMap<String, String> event) {
        origin.onResume(hiTag, event);
    }

    public void setCommonProp(int type, Map<String, String> commonProp) {
        origin.setCommonProp(type, commonProp);
    }

    public void setOpenAnonymous(int type, String oaid, boolean isOAIDTrackingFlag) {
        origin.setOAID(type, oaid);
        origin.setOAIDTrackingFlag(type, isOAIDTrackingFlag);
    }

    public void setUpid(int type, String upid) {
        origin.setUpid(type, upid);
    }

    public void onEvent(Context context, String content, String tag) {
        origin.onEvent(context, content, tag);
    }
}
