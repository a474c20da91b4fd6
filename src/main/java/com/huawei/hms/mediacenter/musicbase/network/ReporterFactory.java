/*
 * Builds an OKHttpReporter for a report key, choosing one of two strategies that share data
 * through CacheReportInfo. For a key that canUploadDirect accepts, each report waits 500 ms on a
 * background task. It then takes any info cached under the same Call's hashCode, adds the URL,
 * call duration and extra data, and sends one report. For any other key, the reporter only stores
 * its extra data in CacheReportInfo under that hashCode. As a result, data cached before the
 * delayed run for the same Call is merged into that report.
 */
package com.huawei.hms.mediacenter.musicbase.network;

import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.mediacenter.components.report.Report;
import com.huawei.hms.mediacenter.components.report.ReportBuilder;

import okhttp3.Call;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Factory to create private reporter with builder pattern
 *
 */
public final class ReporterFactory {

    public final String reportKey;

    /**
     * Insertion-ordered constant entries, handed to the report builder when getReporter builds a
     * direct reporter.
     */
    public final LinkedHashMap<String, String> constString = new LinkedHashMap<>();

    /**
     * Construct function
     *
     * @param reportKey is report key for report
     */
    public ReporterFactory(String reportKey) {
        this.reportKey = reportKey;
    }

    /**
     * Add report data
     *
     * @param key   is the key of report data
     * @param value is the value of report data
     */
    public void addInfo(String key, String value) {
        // A null or empty key or value is dropped silently. A repeated key overwrites the value
        // but keeps its original position in the map.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            constString.put(key, value);
        }
    }

    /**
     * Get private reporter by report key
     * A key that may be uploaded directly will return ReporterImpl,
     * other keys will return SaveInfoImpl
     */
    public OKHttpReporter getReporter() {
        if (ReportHelper.canUploadDirect(reportKey)) {
            // One builder is created per getReporter call and is shared by every report made
            // through the returned reporter.
            final ReportBuilder report = Report.om().key(reportKey).with(constString);
            return new ReporterImpl(report);
        } else {
            // This reporter ignores the report key and the duration and only caches the extra
            // data.
            return new SaveInfoImpl();
        }
    }

    private static final class SaveInfoImpl implements OKHttpReporter {

        @Override
        public void report(Call call, LinkedHashMap<String, String> additional, long duration) {
            if (call != null) {
                // Nothing is stored for a null call, and putInfo drops empty maps. A second report
                // for the same call replaces the first map. The cache holds at most 16 entries, so
                // adding a 17th evicts the smallest key.
                CacheReportInfo.putInfo(call.hashCode(), additional);
            }
        }
    }

    private static final class ReporterImpl implements OKHttpReporter {

        public static final String TAG = "ReporterImpl";

        public final ReportBuilder builder;

        public ReporterImpl(ReportBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void report(Call call, LinkedHashMap<String, String> additional, long duration) {
            // The call, duration and extra map are captured now, and the null check on call
            // happens only when the runnable runs after 500 ms.
            BackgroundTaskUtils.postDelayed(new DelayReportRunnable(call, duration, additional), 500L);
        }

        private class DelayReportRunnable implements Runnable {

            public final Call call;

            public final long time;

            public final LinkedHashMap<String, String> addInfos;

            public DelayReportRunnable(
                    final Call call, final long time, LinkedHashMap<String, String> addInfos) {
                this.call = call;
                this.time = time;
                this.addInfos = addInfos;
            }

            @Override
            public void run() {
                if (call == null) {
                    return;
                }
                // getInfo also removes the entry, so cached data is merged into at most one
                // report.
                Map<String, String> cachedInfo = CacheReportInfo.getInfo(call.hashCode());
                try {
                    // With no cached entry, the report carries only the URL, duration and extra
                    // data.
                    if (ArrayUtils.isEmpty(cachedInfo)) {
                        // add url by call.
                        builder.with("url", call.request().url().toString() + "")
                                .with("callduration", time + "")
                                .with(addInfos)
                                .report();
                    } else {
                        // The cached Map is copied into a LinkedHashMap, the same type used for
                        // addInfos, before it is passed to the builder.
                        LinkedHashMap<String, String> reportInfo =
                                new LinkedHashMap<>(cachedInfo);
                        builder.with("url", call.request().url().toString() + "")
                                .with("callduration", time + "")
                                .with(reportInfo)
                                .with(addInfos)
                                .report();
                    }
                } catch (Exception e) {
                    // Any failure, such as reading the request URL or sending the report, is
                    // logged here and never leaves the background task.
                    LogManager.error(TAG, "ReporterImpl", e);
                }
            }
        }
    }
}
