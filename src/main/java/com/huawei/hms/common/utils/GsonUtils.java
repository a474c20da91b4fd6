/*
 * Wraps Gson and org.json to convert between objects and JSON strings, logging failures and
 * returning null, an empty string or the input unchanged instead of throwing for most of them.
 * fromJson, fromJsonWithoutExpose and toJson take an optional Gson and otherwise build a new one
 * on each call, either plain or limited to fields marked with Expose. getValueFromJson and
 * updataValueFromJson read or set one top-level key through JSONObject. No state is shared between
 * calls.
 */
package com.huawei.hms.common.utils;

import android.text.TextUtils;

import app.logging.LogManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {
    public static final String EMPTY = "{}";

    public static final String TAG = "GsonUtils";

    public static class CommonTypeToken<T> extends TypeToken<T> {
    }

    /**
     * Fixes the type argument in a subclass so that getType() on an instance returns the full
     * List<String> type that Gson needs.
     */
    public static class ListTypeToken extends TypeToken<List<String>> {
    }

    public static Gson buildGson() {
        return new Gson();
    }

    /**
     * Fields without the Expose annotation are skipped both when writing and when reading JSON.
     */
    public static Gson buildGsonWithoutExpose() {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create();
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson(null, json, cls);
    }

    /**
     * Empty json returns null before any Gson is built, and each caught failure also leaves null,
     * so callers cannot tell an empty input from a parse error.
     */
    public static <T> T fromJson(Gson gson, String json, Class<T> cls) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        T obj = null;
        try {
            if (gson == null) {
                gson = buildGson();
            }
            obj = gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            LogManager.error(TAG, "fromJson: JsonSyntaxException");
        } catch (JsonIOException e2) {
            LogManager.error(TAG, "fromJson: JsonIOException");
        } catch (ClassCastException e3) {
            LogManager.error(TAG, "fromJson: ClassCastException");
        } catch (AssertionError e4) {
            LogManager.error(TAG, "fromJson: AssertionError");
        } catch (Exception e5) {
            LogManager.debug(TAG, "fromJson: Exception", e5);
        }
        return obj;
    }

    public static <T> T fromJson(String json, Type type) {
        return fromJson(json, type, null);
    }

    /**
     * Unlike the Class-based overload, this one catches every Exception as well as AssertionError.
     */
    public static <T> T fromJson(String json, Type type, Gson gson) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T res = null;
        try {
            if (gson == null) {
                gson = buildGson();
            }
            res = gson.fromJson(json, type);
        } catch (Exception e) {
            LogManager.info(TAG, "fromJson: deserialize by Type error.", e);
        } catch (AssertionError e2) {
            LogManager.error(TAG, "fromJson: AssertionError");
        }
        return res;
    }

    public static <T> T fromJsonWithoutExpose(String json, Type type) {
        return fromJsonWithoutExpose(null, json, type);
    }

    /**
     * Only JsonParseException is caught here, which also covers its subclasses JsonSyntaxException
     * and JsonIOException; other runtime exceptions reach the caller.
     */
    public static <T> T fromJsonWithoutExpose(Gson gson, String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T res = null;
        try {
            if (gson == null) {
                gson = buildGsonWithoutExpose();
            }
            res = gson.fromJson(json, type);
        } catch (JsonParseException e) {
            LogManager.info(TAG, "fromJson: deserialize by Type error.", e);
        }
        return res;
    }

    /**
     * A missing key or invalid JSON gives "", and so does a null key. A value that is not a String
     * fails the cast with a ClassCastException, which is not caught.
     */
    public static String getValueFromJson(String json, String key) {
        try {
            JSONObject jsnobject = new JSONObject(json);
            if (key != null) {
                return (String) jsnobject.get(key);
            }
            return "";
        } catch (JSONException e) {
            LogManager.debug(TAG, TAG, e);
            return "";
        }
    }

    public static <T> String toJson(T src, Class<T> cls) {
        return toJson(src, cls, null);
    }

    /**
     * A failure returns null here, while toJson(Object) and toJson(Object, Type) return "" on
     * failure.
     */
    public static <T> String toJson(T src, Class<T> cls, Gson gson) {
        String res = null;
        try {
            if (gson == null) {
                gson = new Gson();
            }
            res = gson.toJson(src, cls);
        } catch (JsonSyntaxException e) {
            LogManager.error(TAG, "toJson: JsonSyntaxException");
        } catch (JsonIOException e2) {
            LogManager.error(TAG, "toJson: JsonIOException");
        } catch (ClassCastException e3) {
            LogManager.error(TAG, "toJson: ClassCastException");
        } catch (Exception e4) {
            LogManager.debug(TAG, "toJson: Exception", e4);
        }
        return res;
    }

    /**
     * A null object gives "" rather than the JSON text "null".
     */
    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        String res = "";
        try {
            res = new Gson().toJson(object);
        } catch (JsonParseException | ConcurrentModificationException  e) {
            LogManager.info(TAG, "toJson: serialize error.", e);
        }
        return res;
    }

    public static String toJson(Object object, Type type) {
        String res = "";
        try {
            res = new Gson().toJson(object, type);
        } catch (JsonParseException e) {
            LogManager.info(TAG, "toJson: serialize by Type error.", e);
        }
        return res;
    }

    /**
     * The json is returned unchanged when any argument is empty or the json does not parse. The
     * value is always stored as a string, e.g. ("{\"a\":1}", "a", "2") gives {"a":"2"}.
     */
    public static String updataValueFromJson(String json, String key, String value) {
        if (StringUtils.isEmpty(json) || StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
            LogManager.info(TAG, "json|key|value is Value");
            return json;
        }
        try {
            JSONObject obbject = new JSONObject(json);
            obbject.put(key, value);
            return obbject.toString();
        } catch (JSONException e) {
            LogManager.debug(TAG, TAG, e);
            return json;
        }
    }
}
