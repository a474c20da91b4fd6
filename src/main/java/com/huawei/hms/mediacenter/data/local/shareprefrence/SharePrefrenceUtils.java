/*
 * Wraps Android SharedPreferences in static getters and setters, and each one opens the named
 * preferences file through one shared application Context with mode 0 (MODE_PRIVATE). Every write
 * goes through an Editor and apply(), which updates the in-memory copy at once and saves to disk
 * in the background, so a read straight after a write sees the new value. getMusicData and
 * setMusicData fix the file to CommonConstant.PREFERENCE_NAME. getEncryptSPData and
 * setEncryptSPData pass values through AES128Encrypter and must be used as a pair for any given
 * key.
 */
package com.huawei.hms.mediacenter.data.local.shareprefrence;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.huawei.hms.common.components.encrypt.AES128Encrypter;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.StringUtils;

import java.util.Collections;
import java.util.Set;

public class SharePrefrenceUtils
{
    /**
     * Taken once from Environment when the class is first loaded and shared by every method, each
     * of which reopens its file by name through this Context.
     */
    public static Context mContext = Environment.getApplicationContext();

    /**
     * The first parameter is used as the key and the second as the default, whatever their names
     * suggest, and both are passed to the three-argument getSPData.
     */
    public static String getMusicData(String musicData, String defaultPageActivityName)
    {
        return getSPData(CommonConstant.PREFERENCE_NAME, musicData, defaultPageActivityName);
    }

    public static void setMusicData(String key, String value)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(CommonConstant.PREFERENCE_NAME, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Passes null as the default, so a missing key yields whatever StringUtils.emptyIfBlankNoTrim
     * returns for null.
     */
    public static String getSPData(String preferenceName, String key)
    {
        return getSPData(preferenceName, key, null);
    }

    /**
     * Removes every entry in the named file, not just one key.
     */
    public static void clearSPData(String preferenceName)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Removes a single key, with the same effect as removeDataByKey.
     */
    public static void clearSPData(String preferenceName, String key)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * Returns true whenever the key is present, whatever type of value it holds.
     */
    public static boolean exist(String preferenceName, String key)
    {
        SharedPreferences sharePrefrence = mContext.getSharedPreferences(preferenceName, 0);
        if (sharePrefrence != null)
        {
            return sharePrefrence.contains(key);
        }
        return false;
    }

    /**
     * A missing key gives -1, so a stored -1 cannot be told apart from a missing one; call exist
     * when the difference matters.
     */
    public static int getSPIntData(String preferenceName, String key)
    {
        return getSPIntData(preferenceName, key, -1);
    }

    /**
     * The default is first passed through StringUtils.emptyIfBlankNoTrim, so a missing key returns
     * that result rather than defaultValue as given. If the key holds a value that is not a
     * String, getString throws ClassCastException.
     */
    public static String getSPData(String preferenceName, String key, String defaultValue)
    {
        return mContext.getSharedPreferences(preferenceName, 0).getString(key, StringUtils.emptyIfBlankNoTrim(defaultValue));
    }

    public static void setSPData(String preferenceName, String key, String value)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static void setSPFloatData(String preferenceName, String key, float value)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.putFloat(key, value);
            editor.apply();
        }
    }

    /**
     * The third parameter is not written to storage; it is only the value returned when the key is
     * missing.
     */
    public static float getSPflaotData(String preferenceName, String key, float value)
    {
        return mContext.getSharedPreferences(preferenceName, 0).getFloat(key, value);
    }

    /**
     * A missing key hands decrypt an empty string. Whenever decrypt gives an empty result,
     * defaultValue is returned, so a stored empty value and a missing key look the same to the
     * caller.
     */
    public static String getEncryptSPData(String preferenceName, String key, String defaultValue)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            String spValue = sharedpreferences.getString(key, "");
            String encryValue = AES128Encrypter.decrypt(spValue);
            return StringUtils.isEmpty(encryValue) ? defaultValue : encryValue;
        }
        return defaultValue;
    }

    /**
     * Stores only the encrypted form, so reading this key with getSPData returns the stored
     * ciphertext, not value.
     */
    public static void setEncryptSPData(String preferenceName, String key, String value)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.putString(key, AES128Encrypter.encrypt(value));
            editor.apply();
        }
    }

    public static void setSPIntData(String preferenceName, String key, int value)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static int getSPIntData(String preferenceName, String key, int defaultValue)
    {
        return mContext.getSharedPreferences(preferenceName, 0).getInt(key, defaultValue);
    }

    public static long getSPLongData(String preferenceName, String key, long defaultValue)
    {
        return mContext.getSharedPreferences(preferenceName, 0).getLong(key, defaultValue);
    }

    public static void setSPLongData(String preferenceName, String key, long value)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static void setSPBooleanData(String preferenceName, String key, boolean value)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getSPBooleanData(String preferenceName, String key)
    {
        return getSPBooleanData(preferenceName, key, false);
    }

    public static boolean getSPBooleanData(String preferenceName, String key, boolean defaultValue)
    {
        return mContext.getSharedPreferences(preferenceName, 0).getBoolean(key, defaultValue);
    }

    /**
     * The empty default from Collections.emptySet is immutable, and a set returned by Android must
     * not be modified either. To change it, copy the set and write the copy back with
     * setSPSetData.
     */
    public static Set<String> getSetSPData(String preferenceName, String key)
    {
        return mContext.getSharedPreferences(preferenceName, 0).getStringSet(key, Collections.emptySet());
    }

    public static void setSPSetData(String preferenceName, String key, Set<String> value)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences(preferenceName, 0);
        if (sharedpreferences != null)
        {
            Editor editor = sharedpreferences.edit();
            editor.putStringSet(key, value);
            editor.apply();
        }
    }

    /**
     * Has the same result as clearSPData(preferenceName, key).
     */
    public static void removeDataByKey(String sharePrefranceName, String key)
    {
        Editor editor = mContext.getSharedPreferences(sharePrefranceName, 0).edit();
        editor.remove(key);
        editor.apply();
    }

}
