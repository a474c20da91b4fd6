/*
 * Collects the string constants for campaign, dialog, pendant-ad and push handling: broadcast
 * action names, map and preference keys, and short numeric type codes.
 */
package com.huawei.hms.common.constants;

/**
 * Some codes share a value: DIALOG_PANDENT and SMALL_DIALOG are both "3", and DY_PARTICLE and
 * ORDER_LABEL_ID are both "7". A bare value therefore cannot tell which constant produced it.
 */
public interface CampaignConstants {
    /**
     * Full action strings, suitable as the action passed to SafeBroadcastSender.build.
     */
    String ACTION_GET_PENDANT_AD_SUCCESS = "com.android.mediacenter.GET_PENDANT_AD_SUCCESS";
    String ACTION_SLIDE_MINI_STATE_CHANGE = "com.android.mediacenter.SLIDE_MINI_STATE_CHANGE";
    String AD_CONTROL = "adControl";
    String ALL_TYPE = "0";
    String BIG_DIALOG = "4";
    String BITMAP_IMAGE_TYPE = "img";
    String CAMP_DIALOG = "DIALOG";
    String CAMP_KEY = "camp";
    String CAMP_PENDENT = "PENDANT";
    String CLOSE_TIME_LIST = "closeTimeList";
    String CONTENT_NAME = "contentName";
    String DIALOG_PANDENT = "3";
    String DY_PARTICLE = "7";
    String FAULT_DIALOG = "8";
    String FIX_SHOW = "2";
    String GIF_IMAGE_TYPE = "gif";
    String LABEL_ID = "labelID";
    String MARKET_ID = "marketID";
    String OP_REPORT_STRATEGY = "maintaince_common_opReportStrategy";
    String ORDER_ID = "orderID";
    String ORDER_LABEL_ID = "7";
    String OVERSEAS_AD = "9";
    String OVERSEAS_MARKETID = "231601";
    String PENDANT_AD = "6";
    String PENDANT_AD_CASH = "pendant_preference";
    String PENDANT_BEAN_KEY = "pendant_bean";
    String PPS_DIALOG = "10";
    String PPS_KEY = "pps";
    String PPS_PENDENT = "999";
    String PUSH_ACTION_URL = "actionURL";
    String PUSH_POS = "pushPos";
    String PUSH_TYPE = "pushType";
    String RADIO_DIALOG = "5";
    String SHARED_PRES_AD = "dialog_adbean";
    String SILENT_START_TIME = "silentStartTime";
    String SMALL_DIALOG = "3";
}
