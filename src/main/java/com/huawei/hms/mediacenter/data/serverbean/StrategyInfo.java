/*
 * Holds one strategy record as three strings that Gson fills from the JSON keys flowID, strategyID
 * and reportPoint, with plain accessors and a toString that quotes each value. The nested
 * StrategyInfoListTypeToken carries the full type ArrayList<StrategyInfo> so Gson can turn a JSON
 * array into that typed list despite generic erasure.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StrategyInfo {
    @SerializedName("flowID")
    @Expose
    public String flowID;

    @SerializedName("strategyID")
    @Expose
    public String strategyID;

    @SerializedName("reportPoint")
    @Expose
    public String reportPoint;

    public String getFlowID() {
        return flowID;
    }

    public void setFlowID(String mFlowID) {
        this.flowID = mFlowID;
    }

    public String getStrategyID() {
        return strategyID;
    }

    public void setStrategyID(String mStrategyID) {
        this.strategyID = mStrategyID;
    }

    public String getReportPoint() {
        return reportPoint;
    }

    public void setReportPoint(String mReportPoint) {
        this.reportPoint = mReportPoint;
    }

    @Override
    public String toString() {
        return "StrategyInfo{" +
                "flowID='" + flowID + '\'' +
                ", strategyID='" + strategyID + '\'' +
                ", reportPoint='" + reportPoint + '\'' +
                '}';
    }

    /**
     * Subclassing TypeToken keeps the generic argument at runtime: pass new
     * StrategyInfoListTypeToken().getType() to Gson.fromJson to get StrategyInfo elements instead
     * of untyped maps.
     */
    public static class StrategyInfoListTypeToken extends TypeToken<ArrayList<StrategyInfo>> {

    }
}
