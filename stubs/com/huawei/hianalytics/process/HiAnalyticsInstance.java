package com.huawei.hianalytics.process;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics SDK instance; the analytics service is not part of this build. Nothing
 * is sent: every call is kept in CALLS as [method name, arguments...] (maps are copied) so a test
 * can read it.
 */
public class HiAnalyticsInstance {
    public static final List<List<Object>> CALLS = new CopyOnWriteArrayList<>();

    private static void keep(Object... call) {
        CALLS.add(new ArrayList<>(Arrays.asList(call)));
    }

    private static Map<String, String> copy(Map<String, String> map) {
        return map == null ? null : new LinkedHashMap<>(map);
    }

    public void onEvent(int type, String eventId, LinkedHashMap<String, String> event) {
        keep("onEvent", type, eventId, copy(event));
    }

    public void onEvent(Context context, String content, String tag) {
        keep("onEvent", content, tag);
    }

    public void onPause(String viewName, LinkedHashMap<String, String> event) {
        keep("onPause", viewName, copy(event));
    }

    public void onResume(String viewName, LinkedHashMap<String, String> event) {
        keep("onResume", viewName, copy(event));
    }

    public void onReport(int type) {
        keep("onReport", type);
    }

    public void setCommonProp(int type, Map<String, String> commonProp) {
        keep("setCommonProp", type, copy(commonProp));
    }

    public void setOAID(int type, String oaid) {
        keep("setOAID", type, oaid);
    }

    public void setOAIDTrackingFlag(int type, boolean isTrackingEnabled) {
        keep("setOAIDTrackingFlag", type, isTrackingEnabled);
    }

    public void setUpid(int type, String upid) {
        keep("setUpid", type, upid);
    }
}
