/*
 * Helpers for OM error reporting. They turn a throwable into stack-trace text, format a
 * colon-joined play error string, and send a caught exception as OM event OM108 when
 * RegionUtil.isStrictCN() allows it.
 */
package com.huawei.hms.mediacenter.components.report;

import app.logging.LogManager;

import com.huawei.hms.common.utils.CloseUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.musicbase.region.RegionUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OM data report utils
 *
 */
public class OmDataReportUtils {
    public static final String TAG = "OmDataReportUtils";

    public static final String URL = "url";

    public static final String C = "C";

    public static final String UT = "UT";

    public static final String R = "R";

    public static final String CALL_DURATION = "callduration";
    /**
     * 获取堆栈信息
     *
     * @param tr throwable
     * @return stack string
     */
    public static String getTraceStack(Throwable tr) {
        if (tr == null) {
            return null;
        }

        // The trace text is read before both writers are closed in finally; null input returns
        // null.
        StringWriter out = new StringWriter();
        PrintWriter pWriter = new PrintWriter(out);
        try {
            tr.printStackTrace(pWriter);
            return out.toString();
        } finally {
            CloseUtils.close(out);
            CloseUtils.close(pWriter);
        }
    }

    public static String makePlayErrWithPrefix(boolean isOnlinePlay, String prefix, int errCode,
            String url, String extra, String errorDetail) {
        StringBuilder builder = new StringBuilder();
        // Example: online with prefix "P", code 5, url "u", extra "e" and detail "d" gives
        // "P5:u:e:d"; offline gives "5:u:e:d". Null strings are appended as "null".
        if (isOnlinePlay) {
            builder.append(prefix);
        }
        builder.append(errCode).append(':').append(url).append(':').append(extra).append(':')
                .append(errorDetail);
        return builder.toString();
    }

    public static void reportException(Throwable throwable) {
        if (throwable == null || !RegionUtil.isStrictCN()) {
            return;
        }

        try {
            // The message field holds the full stack trace, not getMessage(). The event passes
            // through the OM rate limit in HianalyticsUtil like any other OM report.
            String stackTrace = OmDataReportUtils.getTraceStack(throwable);
            if (!StringUtils.isEmpty(stackTrace)) {
                JSONObject detail = new JSONObject();
                detail.put("type", throwable.getClass().getName());
                detail.put("message", stackTrace);
                Report.om().key("OM108").with(detail).report();
            }
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; if it is thrown, it is logged and nothing is
            // sent.
            LogManager.warn(TAG, TAG, e);
        }
    }
}
