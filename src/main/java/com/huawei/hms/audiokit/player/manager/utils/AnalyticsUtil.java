/*
 * Singleton that gathers common report fields and sends them as analytics event 60000. init must
 * come first: it stores the context used for the network lookup and for sending, fills the shared
 * map with service, package, app id, kit version and host app version code, initializes BI, and
 * registers a ReportInterface that passes other modules' reports to HiAnalyticsUtils. The map is
 * never cleared, so each report adds the bean's fields and the current network type to it and
 * sends the whole map.
 */
package com.huawei.hms.audiokit.player.manager.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.logging.LogManager;

import com.huawei.hms.audiokit.BuildConfig;
import com.huawei.hms.audiokit.player.manager.bean.PlayReportBean;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.common.util.AGCUtils;
import com.huawei.hms.mediacenter.components.report.HianalyticsUtil;
import com.huawei.hms.mediacenter.components.report.ReportInterface;
import com.huawei.hms.utils.NetWorkUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 上报数据统计工具类
 *
 */
public class AnalyticsUtil {
    public static final Singleton<AnalyticsUtil> INSTANCE = new Singleton<AnalyticsUtil>() {
        @Override
        public AnalyticsUtil create() {
            return new AnalyticsUtil();
        }
    };

    public static final String TAG = "AnalyticsUtil";

    public static final String EVENTID = "60000";

    /**
     * The LinkedHashMap keeps insertion order: common fields first, then bean fields, then
     * networkType.
     */
    public Map<String, String> map = new LinkedHashMap<>();

    public Context context;

    private AnalyticsUtil() {
    }

    /**
     * 返回实例
     *
     * @return AnalyticsUtil
     */
    public static AnalyticsUtil getInstance() {
        return INSTANCE.get();
    }

    private String getNetworkType() {
        // Uses the context stored by init.
        int netWorkType = NetWorkUtil.getNetworkType(context);
        // Any code not listed below, for example 6, keeps this default label exactly as spelled.
        String net = "OHTER";
        switch (netWorkType) {
            case 2:
                net = "2G";
                break;
            case 3:
                net = "3G";
                break;
            case 4:
                net = "4G";
                break;
            case 5:
                net = "5G";
                break;
            case -2:
                net = "NET";
                break;
            case -1:
                net = "NEED_INIT";
                break;
            case 0:
                net = "UNKNOWN";
                break;
            case -3:
                net = "WAP";
                break;
            case 1:
                net = "WIFI";
                break;
            default:
                break;
        }
        return net;
    }

    private String getPackageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        // If the package lookup fails, the code stays 0 and "0" is reported.
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogManager.error(TAG, "PackageManager.NameNotFoundException");
        }
        return String.valueOf(code);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        LogManager.info(TAG, "init");
        this.context = context;
        map.put("service", "AudioKit");
        map.put("package", context.getPackageName());
        map.put("appid", AGCUtils.getAppId(context));
        map.put("version", String.valueOf(BuildConfig.VERSION_CODE));
        map.put("cpAppVersion", getPackageCode(context));
        HMSBIInitializer.getInstance(context).initBI();
        // The callback reads the context field when a report arrives, so it always uses the
        // context from the latest init.
        HianalyticsUtil.getInstance().setReportInterface(new ReportInterface() {
            @Override
            public void report(String key, LinkedHashMap<String, String> reportInfos) {
                HiAnalyticsUtils.getInstance().onNewEvent(AnalyticsUtil.this.context, key, reportInfos);
            }
        });
    }

    /**
     * 数据上报
     *
     * @param reportBean 上报数据实体
     */
    public void report(PlayReportBean reportBean) {
        LogManager.info(TAG, "report");
        if (reportBean != null) {
            // toMap always writes its five keys, even with null values, and overwrites the
            // previous report's values. With a null bean, the previous bean's values are sent
            // again.
            map.putAll(reportBean.toMap());
        }
        // Recomputed on every report, so a change of network shows up in the next event.
        map.put("networkType", getNetworkType());

        for (Map.Entry<String, String> entry : map.entrySet()) {
            LogManager.debug(TAG, "Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }

        HiAnalyticsUtils.getInstance().onNewEvent(context, EVENTID, map);
    }
}
