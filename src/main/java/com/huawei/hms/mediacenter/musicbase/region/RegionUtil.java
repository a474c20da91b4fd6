/*
 * Works out which country the user is treated as being in, and whether that counts as mainland
 * China. getCountry tries three sources in order: the account's home country, then the stored HMS
 * region code, which is read only when an SDK login exists, then the stored region code in the
 * "region_info" preferences. isStrictCN uses that answer only when an account is logged in.
 * Without a login, it needs three device signals to agree: the delivery region, the locale country
 * and the network operator's MCC.
 */
package com.huawei.hms.mediacenter.musicbase.region;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.LanguageUtils;
import com.huawei.hms.common.utils.PermissionUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.core.account.AccountHelper;
import com.huawei.hms.mediacenter.data.local.shareprefrence.SharePrefrenceUtils;

import java.util.Locale;

public final class RegionUtil {
    public static final String CHINESE_REGION = "CN";
    public static final String HMS_REGIN_KEY = "hmsRegionCode";
    public static final String REGIN_INFO = "region_info";
    public static final String REGIN_KEY = "regionCode";
    public static final String TAG = "RegionUtil";

    /**
     * The first non-empty source wins. If all three are empty, the stored regionCode value is
     * returned as-is.
     */
    public static String getCountry() {
        String homeCountry = AccountHelper.getService().getHomeCountry();
        if (!StringUtils.isEmpty(homeCountry)) {
            return homeCountry;
        }
        String hmsCountry = getHmsCountry();
        if (!StringUtils.isEmpty(hmsCountry)) {
            return hmsCountry;
        }
        return SharePrefrenceUtils.getSPData(REGIN_INFO, REGIN_KEY);
    }

    /**
     * Without an SDK login this returns "", so getCountry moves on to its last fallback.
     */
    public static String getHmsCountry() {
        if (!AccountHelper.isSDKLogin()) {
            return "";
        }
        return SharePrefrenceUtils.getSPData(REGIN_INFO, HMS_REGIN_KEY);
    }

    /**
     * Returns null when READ_PHONE_STATE is not granted or the TelephonyManager is unavailable, so
     * callers must check for null.
     */
    public static String getNetworkOperator() {
        Context applicationContext = Environment.getApplicationContext();
        if (!PermissionUtils.checkPermission("android.permission.READ_PHONE_STATE")) {
            LogManager.error(TAG, "READ_PHONE_STATE not granted");
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            return telephonyManager.getNetworkOperator();
        }
        LogManager.warn(TAG, "telManager is null!");
        return null;
    }

    public static boolean isCN() {
        // The comparison ignores case, and a null country gives false.
        return "CN".equalsIgnoreCase(getCountry());
    }

    /**
     * With a login, the account-based country decides. Otherwise all three checks must pass: if
     * any device signal points elsewhere, the result is false.
     */
    public static boolean isStrictCN() {
        if (AccountHelper.hasLogin()) {
            return isCN();
        }
        return isCNDeliveryRegion() && isCNLocalCountry() && !isOverseaMCC();
    }

    // An MCC other than 460 means the SIM is registered on a network outside mainland China
    public static boolean isOverseaMCC() {
        String networkOperator = getNetworkOperator();
        // A missing or too-short operator counts as not overseas, so a denied permission does not
        // block isStrictCN. For example, "46000" gives false and "310260" gives true.
        return networkOperator != null && networkOperator.length() >= 3 && !networkOperator.startsWith("460");
    }

    public static boolean isCNDeliveryRegion() {
        String regionNoDefault = LanguageUtils.getRegionNoDefault();
        LogManager.info(TAG, "deliveryRegion = " + regionNoDefault);
        if (StringUtils.isEmpty(regionNoDefault)) {
            return false;
        }
        // This is a substring match on "CN" or "cn", so any value that contains either one passes.
        // A mixed-case "Cn" does not match.
        return regionNoDefault.contains(CHINESE_REGION) || regionNoDefault.contains(CHINESE_REGION.toLowerCase(Locale.ENGLISH));
    }

    public static boolean isCNLocalCountry() {
        String country = LanguageUtils.getCountry();
        LogManager.info(TAG, "localCountry = " + country);
        if (StringUtils.isEmpty(country)) {
            return false;
        }
        // Uses the same substring test as isCNDeliveryRegion, applied to the locale country.
        return country.contains(CHINESE_REGION) || country.contains(CHINESE_REGION.toLowerCase(Locale.ENGLISH));
    }
}
