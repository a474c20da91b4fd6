/*
 * Holds the data for one report event: a key plus an insertion-ordered map of string fields. The
 * map is filled through the with overloads from a JSON object, a single pair, another info, a map
 * or a ReportBean. A repeated key overwrites the earlier value but keeps its first position in the
 * map.
 */
package com.huawei.hms.mediacenter.components.report;

import app.logging.LogManager;

import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.bean.ReportBean;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报数据的具体信息
 *
 */
public class ReportBuilderInfo {

    public static final String TAG = "ReportBuilderInfo";

    public String key;

    // key-value的值对，比如click=china，搜索词的值
    public LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public String getKey() {
        return key;
    }

    public LinkedHashMap<String, String> getValues() {
        return values;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Only pairs with a non-empty key and a non-empty value are kept. A member whose getString
     * call throws is logged and skipped, and the loop goes on with the next member.
     */
    public void with(JSONObject jsonObject) {
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            try {
                String key = (String) iterator.next();
                String keyValue = jsonObject.getString(key);
                if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(keyValue)) {
                    values.put(key, keyValue);
                }
            } catch (JSONException e) {
                LogManager.debug(TAG, "cache exception in jsonObject.getString()");
            }
        }
    }

    /**
     * Puts the pair as given, with no empty check, unlike the JSON overload.
     */
    public void with(String key, String value) {
        values.put(key, value);
    }

    public void with(ReportBuilderInfo info) {
        this.values.putAll(info.values);
    }

    public void with(LinkedHashMap<String, String> map) {
        this.values.putAll(map);
    }

    public void with(ReportBean info) {
        this.values.putAll(info.getInfos());
    }
}
