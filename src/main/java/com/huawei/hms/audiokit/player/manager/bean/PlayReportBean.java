package com.huawei.hms.audiokit.player.manager.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 播放上报实体
 *
 */
public class PlayReportBean {
    /**
     * Every field is a String, so toMap can copy the fields into a String-to-String map without
     * conversion.
     */
    public String apiName;

    public String callTime;

    public String costTime;

    public String result;

    public String statusCode;

    /**
     * 获取apiName
     *
     * @return apiName
     */
    public String getApiName() {
        return apiName;
    }

    /**
     * 获取callTime
     *
     * @return callTime
     */
    public String getCallTime() {
        return callTime;
    }

    /**
     * 获取costTime
     *
     * @return costTime
     */
    public String getCostTime() {
        return costTime;
    }

    /**
     * 获取 result
     *
     * @return result
     */
    public String getResult() {
        return result;
    }

    /**
     * 获取statusCode
     *
     * @return statusCode
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * 设置apiName
     *
     * @param apiName apiName
     */
    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * 设置callTime
     *
     * @param time callTime
     */
    public void setCallTime(String time) {
        this.callTime = time;
    }

    /**
     * 设置costTime
     *
     * @param costTime costTime
     */
    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    /**
     * 设置result
     *
     * @param result result
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 设置statusCode
     *
     * @param statusCode 执行结果错误码
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * 将对象中的字段转为map
     *
     * @return 转换为Map后的对象
     */
    public Map<String, String> toMap() {
        // LinkedHashMap keeps insertion order, so the keys always come out as callTime, costTime,
        // apiName, result, statusCode. Unset fields are stored as null values, so all five keys
        // are always present.
        Map<String, String> parm = new LinkedHashMap<>();
        parm.put("callTime", callTime);
        parm.put("costTime", costTime);
        parm.put("apiName", apiName);
        parm.put("result", result);
        parm.put("statusCode", statusCode);

        // A new map is built on every call. Changing the returned map does not affect this bean.
        return parm;
    }
}
