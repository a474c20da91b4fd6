/*
 * Reads Android resources and display values through the application context returned by
 * Environment.getApplicationContext(), so callers need no Context of their own. Each method
 * fetches that context on every call, and none keeps state. getString(int) and getQuantityString
 * fall back to an empty string when a lookup fails, and getIdentifier returns 0 for a blank name.
 * The remaining lookups add no handling of their own. It also converts between dp and px using
 * display density, and reports night mode and right-to-left layout.
 */
package com.huawei.hms.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.text.TextUtilsCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;

import java.util.Locale;

public final class ResUtils
{
    /**
     * Added before the int cast so that positive results round half up. For example, 27.5 becomes
     * 28.0 and is cast to 28. Negative results still truncate toward zero, so -1.7 becomes -1.2
     * and then -1.
     */
    public static final float HALF = 0.5f;

    public static final String TAG = "ResUtils";

    public static int dp2Px(float dpValue)
    {
        float scale = Environment.getApplicationContext().getResources().getDisplayMetrics().density;
        // For example, at density 2.75, 10 dp gives 27.5, plus 0.5 gives 28.0, which is returned
        // as 28 px.
        return (int) (dpValue * scale + HALF);
    }

    public static Bitmap getBitmap(int resId)
    {
        // BitmapFactory returns null when the resource cannot be decoded as a bitmap, such as a
        // vector drawable.
        return BitmapFactory.decodeResource(Environment.getApplicationContext().getResources(), resId);
    }

    public static boolean getBoolean(int resId)
    {
        return Environment.getApplicationContext().getResources().getBoolean(resId);
    }

    @SuppressWarnings("deprecation")
    public static int getColor(int resId)
    {
        // This overload takes no theme, so the color comes from the resources alone.
        return Environment.getApplicationContext().getResources().getColor(resId);
    }

    public static ColorStateList getColorStateList(int resId)
    {
        return Environment.getApplicationContext().getResources().getColorStateList(resId);
    }

    public static float getDimension(int resId)
    {
        // Returns unrounded pixels as a float, whereas getDimensionPixelSize rounds and turns any
        // nonzero size into at least 1 px.
        return Environment.getApplicationContext().getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId)
    {
        return Environment.getApplicationContext().getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId)
    {
        // From API 21 the themed overload is used. Below it, when the plain lookup throws, the
        // resource is loaded through VectorDrawableCompat with the app theme.
        if (Build.VERSION.SDK_INT >= 21)
        {
            return Environment.getApplicationContext().getResources()
                    .getDrawable(resId, Environment.getApplicationContext().getTheme());
        }

        Drawable result;

        try
        {
            result = Environment.getApplicationContext().getResources().getDrawable(resId);
        }
        catch (Exception e)
        {
            result = VectorDrawableCompat.create(Environment.getApplicationContext().getResources(),
                resId, Environment.getApplicationContext().getTheme());
        }

        return result;
    }

    public static float getFloat(int resId)
    {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references down to the final value. TypedValue.getFloat
        // reinterprets the data bits as a float, so the result is meaningful only for float-typed
        // resources.
        Environment.getApplicationContext().getResources().getValue(resId, typedValue, true);
        return typedValue.getFloat();
    }

    public static int getIdentifier(String name, String defType)
    {
        // A blank name returns 0 before any lookup. 0 is also what Resources.getIdentifier returns
        // for an unknown name, so callers cannot tell the two cases apart.
        if (StringUtils.isBlank(name))
        {
            LogManager.error(TAG, "getIdentifier----->NullPointerException(\"name is null\")");
            return 0;
        }

        Context context = Environment.getApplicationContext();
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    public static int getInt(int resId)
    {
        return Environment.getApplicationContext().getResources().getInteger(resId);
    }

    public static String getQuantityString(int id, int quantity, Object... formatArgs)
    {
        try
        {
            // The quantity selects the plural form by the current locale's rules. In English, 1
            // maps to "one" and 2 to "other". The formatArgs are then applied to the chosen
            // string.
            return Environment.getApplicationContext().getResources().getQuantityString(id, quantity, formatArgs);
        }
        catch (Resources.NotFoundException e)
        {
            LogManager.info(TAG, "NotFoundException");
        }
        return "";
    }

    public static String getString(int resId)
    {
        String str = "";
        try
        {
            // Any failure, such as an unknown id, is caught and logged with the id, leaving the
            // empty default.
            str = Environment.getApplicationContext().getString(resId);
        }
        catch (Exception e)
        {
            LogManager.error(TAG, "Resourcing id not found" + resId);
        }
        return str;
    }

    public static String getString(int resId, Object... formatArgs)
    {
        // Unlike the single-argument overload, nothing is caught here. An unknown id or a bad
        // format argument throws to the caller.
        return Environment.getApplicationContext().getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId)
    {
        return Environment.getApplicationContext().getResources().getStringArray(resId);
    }

    public static TypedArray getTypedArray(int resId)
    {
        // The caller owns the returned TypedArray and has to recycle it after use.
        return Environment.getApplicationContext().getResources().obtainTypedArray(resId);
    }

    public static boolean isNightMode()
    {
        // The mask keeps only the night bits, so only UI_MODE_NIGHT_YES gives true. "No" and
        // "undefined" both give false.
        return (Environment.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isRTL()
    {
        // Urdu is treated as left-to-right here.
        return isRtl() && !LanguageUtils.isUrduLanguage();
    }

    /**
     * Judges the layout direction of the default locale's language.
     * When the language is Arabic , the return value is 1.
     *
     * @return The value is 1 indicate that the language layout direction is
     * right-to-left.
     */
    public static boolean isRtl()
    {
        // 1 is the right-to-left layout direction value. It is computed from the JVM default
        // locale, not from the context's configuration.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    public static int getIdentifier(Context context, String name, String defType)
    {
        if (StringUtils.isBlank(name))
        {
            LogManager.error(TAG, "getIdentifier----->NullPointerException(\"name is null\")");
            return 0;
        }
        Context tempContext;
        // A null context falls back to the application context. The package name comes from
        // whichever context is used.
        if (context == null)
        {
            tempContext = Environment.getApplicationContext();
        }
        else
        {
            tempContext = context;
        }
        return tempContext.getResources().getIdentifier(name, defType, tempContext.getPackageName());
    }

    public static int px2Dp(float pxValue)
    {
        float scale = Environment.getApplicationContext().getResources().getDisplayMetrics().density;
        // For example, 300 px at density 3.0 gives 100, plus 0.5 gives 100.5, which is truncated
        // to 100 dp.
        return (int) (pxValue / scale + HALF);
    }

}
