/*
 * Screen, window and device helpers for Android activities, all static, sharing state that is set
 * once or from outside. A static block runs once at class load: it reads the real display metrics,
 * decides pad mode from a system property or the computed diagonal size, and records the shorter
 * real side. The multi-window size and cutout width are stored by setters and read by the size
 * getters and the navigation-bar check. The rest query display sizes, system bars, power, keyguard
 * and memory, or change window flags, padding and requested orientation on a live activity.
 */
package com.huawei.hms.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.os.UserManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.mediacenter.constant.config.PhoneConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

public final class ScreenUtils {
    public static final float ACCURACYVALUE = 0.05f;
    public static final double DOUBLEVALUE = 0.4d;
    public static final int FLAG_TRANSLUCENT_NAVIGATION = 134217728;
    public static final float FLOATVALUE = 160.0f;
    /**
     * Diagonal in inches above which the static block turns pad mode on.
     */
    public static final double MIN_PAD_MODE_SCREENSIZE = 6.9d;
    public static final int PADDING_LEFT_RIGHT = 12;
    public static final double SCREEN_WIDTH_MUTI = 0.5625d;
    public static final String TAG = "ScreenUtils";
    /**
     * Stays 0 until setCutoutAreaValue receives a positive value; it is subtracted from the real
     * width in isNavBarInRSideInLandMode.
     */
    public static int cutoutArea;
    public static boolean enterPadMode = false;
    /**
     * Both managers are fetched once at class load from the application context, so that context
     * must exist before this class is first touched; the users below still guard against null.
     */
    public static final KeyguardManager KEYGUARD_MANAGER = ((KeyguardManager) Environment.getApplicationContext().getSystemService("keyguard"));
    public static final PowerManager PM = ((PowerManager) Environment.getApplicationContext().getSystemService("power"));
    /**
     * Zero means unset: the getDisplayMetrics getters then fall back to the current display size.
     */
    public static int mMultiWindowHeight;
    public static int mMultiWindowWidth;
    /**
     * Set only at class load from the real metrics, so it does not follow later display changes.
     */
    public static int smallRealWidthInPixel;
    /**
     * -1 until isNavBarInRSideInLandMode first runs, then 1 or 0 from its last result.
     */
    public static int navBarInRSideInLandMode = -1;

    static {
        DisplayMetrics displayMetrics = getRealDisplayMetrics();
        // The property, when true, forces pad mode and the size estimate is skipped.
        boolean enablePadByProp = SystemProperties.getBoolean("ro.config.hwvplayer_land_enable", false);
        if (enablePadByProp) {
            enterPadMode = true;
            LogManager.info(TAG, "landscape mode enabled: true.");
        } else {
            double screenSize;
            int densityDpi = displayMetrics.densityDpi;
            float f = displayMetrics.density;
            // When densityDpi and xdpi differ by more than 0.4 × 160 = 64 dpi, xdpi is not relied
            // on and the diagonal uses density × 160 instead; e.g. densityDpi 480, xdpi 400 gives
            // 80 / 160 = 0.5 > 0.4, so 1080×2340 px at density 3.0 gives √(1080² + 2340²) / 480 ≈
            // 2577 / 480 ≈ 5.37 inches.
            if (Math.abs((((float) densityDpi) - displayMetrics.xdpi) / FLOATVALUE) > DOUBLEVALUE) {
                screenSize = Math.sqrt(Math.pow((double) displayMetrics.widthPixels, 2.0d) + Math.pow((double) displayMetrics.heightPixels, 2.0d)) / ((double) (f * FLOATVALUE));
            } else {
                // Otherwise each side is converted with its own axis dpi; e.g. 1080 / 400 = 2.7
                // and 2340 / 400 = 5.85 give √(7.29 + 34.22) ≈ 6.44 inches, below 6.9, so pad mode
                // stays off.
                screenSize = Math.sqrt(Math.pow((double) (((float) displayMetrics.widthPixels) / displayMetrics.xdpi), 2.0d) + Math.pow((double) (((float) displayMetrics.heightPixels) / displayMetrics.ydpi), 2.0d));
            }
            StringBuilder sb = new StringBuilder();
            sb.append("densityDpi: ");
            sb.append(displayMetrics.densityDpi);
            sb.append(",xdpi: ");
            sb.append(displayMetrics.xdpi);
            sb.append(",screenInches: ");
            sb.append(screenSize);
            LogManager.info(TAG, sb.toString());
            if (screenSize > MIN_PAD_MODE_SCREENSIZE) {
                enterPadMode = true;
            }
        }
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        if (widthPixels > heightPixels) {
            smallRealWidthInPixel = heightPixels;
        } else {
            smallRealWidthInPixel = widthPixels;
        }
        // Checked after both branches above, so a folded-screen device never enters pad mode, even
        // when the property asked for it.
        if (PhoneConfig.isFoldedScreen()) {
            enterPadMode = false;
        }
    }

    /**
     * Starts from the framework boolean resource, then lets the "qemu.hw.mainkeys" property
     * override it: "1" forces false, "0" forces true, and any other value or a reflection failure
     * keeps the resource result.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            String navBarOverride = (String) systemPropertiesClass.getMethod("get", new Class[]{String.class}).invoke(systemPropertiesClass, new Object[]{"qemu.hw.mainkeys"});
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (RuntimeException e) {
            LogManager.error(TAG, "RuntimeException");
        } catch (Exception e) {
            LogManager.debug(TAG, "catch Exception");
        }
        return hasNavigationBar;
    }

    /**
     * True when the ratio realSize / specifiedSize lies within 0.05 of scaleNumb; e.g. 540 / 1080
     * = 0.5 matches 0.5. A zero specifiedSize yields an infinite or NaN ratio in float math, so
     * the result is false rather than an exception.
     */
    public static boolean checkScreenSize(int realSize, int specifiedSize, float scaleNumb) {
        if (Math.abs((((float) realSize) * 1.0f) / ((float) specifiedSize) - scaleNumb) < 0.05f) {
            return true;
        }
        return false;
    }

    public static void clearSreenKeepOn(Activity activity) {
        if (isChangeAble(activity)) {
            LogManager.info(TAG, "Clear sreen keep on from " + activity);
            // The flag bit is tested first so the window is only touched when the bit is actually
            // set.
            if ((activity.getWindow().getAttributes().flags & 128) != 0) {
                activity.getWindow().clearFlags(128);
            }
        }
    }

    public static void dismissKeybord(Activity activity) {
        View currentFocusView;
        InputMethodManager imm;
        // Hides the soft keyboard only if the activity is live, has a focused view and the input
        // method service is available; any missing piece makes this a no-op.
        if (activity != null && !activity.isFinishing() && (currentFocusView = activity.getWindow().getCurrentFocus()) != null && (imm = (InputMethodManager) activity.getSystemService("input_method")) != null) {
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
    }

    /**
     * A null context falls back to the application context. A vendor dimension in the
     * "androidhwext" package wins when it exists; otherwise a theme attribute is resolved and its
     * complex value converted to pixels with the current display metrics.
     */
    public static int getActionBarHeight(Context context) {
        int height;
        if (context == null) {
            context = Environment.getApplicationContext();
        }
        Resources resources = context.getResources();
        if (resources.getIdentifier("emui_action_bar_default_height", "dimen", "androidhwext") != 0) {
            height = resources.getDimensionPixelSize(resources.getIdentifier("emui_action_bar_default_height", "dimen", "androidhwext"));
        } else {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(16843499, tv, true);
            height = TypedValue.complexToDimensionPixelSize(tv.data, resources.getDisplayMetrics());
        }
        return height;
    }

    /**
     * Uses real heightPixels in landscape and widthPixels otherwise, times 2/5 in integer math;
     * e.g. 1080 gives 2160 / 5 = 432.
     */
    public static int getDefaultBannerImageHeight() {
        return ((isLandscape() ? getRealDisplayMetrics().heightPixels : getRealDisplayMetrics().widthPixels) * 2) / 5;
    }

    public static int getDefaultBannerImageHeightExcludeActionBar(Activity activity) {
        // 0.5625 of the same side minus the action bar height, truncated by the int cast; e.g.
        // 0.5625 × 1080 = 607.5, minus 168 gives 439.
        return (int) ((SCREEN_WIDTH_MUTI * ((double) (isLandscape() ? getRealDisplayMetrics().heightPixels : getRealDisplayMetrics().widthPixels))) - ((double) getActionBarHeight(activity)));
    }

    public static int getDisplayHeight() {
        return getDisplaySize().y;
    }

    /**
     * The stored multi-window height is used only when the activity is in multi-window mode and a
     * nonzero value has been set; otherwise the display height from getDisplaySize is returned.
     */
    public static int getDisplayMetricsHeight(Activity activity) {
        int multiHeight = 0;
        if (MultiWindowUtils.isMultiWindow(activity)) {
            multiHeight = getMultiWindowHeight();
        }
        return multiHeight != 0 ? multiHeight : getDisplayHeight();
    }

    /**
     * Uses getRealMetrics like getRealDisplayMetrics, whereas getDisplaySize uses Display.getSize,
     * so the two kinds of getter can report different sizes.
     */
    public static int getDisplayMetricsHeightRawly() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) Environment.getApplicationContext().getSystemService("window")).getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getDisplayMetricsWidth(Activity activity) {
        int multiWitdth = 0;
        if (MultiWindowUtils.isMultiWindow(activity)) {
            multiWitdth = getMultiWindowWidth();
        }
        return multiWitdth != 0 ? multiWitdth : getDisplayWidth();
    }

    public static int getDisplayMetricsWidthRawly() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) Environment.getApplicationContext().getSystemService("window")).getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static Point getDisplaySize() {
        WindowManager windowManager = (WindowManager) Environment.getApplicationContext().getSystemService("window");
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    public static int getDisplayWidth() {
        return getDisplaySize().x;
    }

    public static int getMultiWindowHeight() {
        return mMultiWindowHeight;
    }

    public static int getMultiWindowWidth() {
        return mMultiWindowWidth;
    }

    public static DisplayMetrics getRealDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) Environment.getApplicationContext().getSystemService("window")).getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getSmallRealWidthInPixel() {
        return smallRealWidthInPixel;
    }

    public static int getStatusActionBarHeight(Activity activity) {
        return getActionBarHeight(activity) + getStatusBarHeight();
    }

    public static int getStatusBarHeight() {
        Resources resources = Environment.getApplicationContext().getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * Splits the display side across num tabs after removing padSpace on both edges; e.g. (1080 −
     * 2 × 24) / 4 = 258. num must be nonzero or the integer division throws.
     */
    public static int getSubTabWidth(int num, int padSpace) {
        int allTabContentWidth;
        if (isLandscape()) {
            allTabContentWidth = getDisplayHeight();
        } else {
            allTabContentWidth = getDisplayWidth();
        }
        return (allTabContentWidth - (padSpace * 2)) / num;
    }

    public static int getWidth() {
        // Reads the resources' display metrics, not the real metrics, so results can differ from
        // the Rawly getters.
        DisplayMetrics metrics = Environment.getApplicationContext().getResources().getDisplayMetrics();
        return isLandscape() ? metrics.heightPixels : metrics.widthPixels;
    }

    /**
     * Returns false only when this package's process is listed with importance exactly 100; a null
     * context, an empty list, no matching process or a runtime failure all count as background.
     */
    public static boolean isApplicationBackground() {
        Context context = Environment.getApplicationContext();
        if (context == null) {
            return true;
        }
        try {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
            if (ArrayUtils.isEmpty(runningProcesses)) {
                return true;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : runningProcesses) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance != 100) {
                        return true;
                    }
                    return false;
                }
            }
        } catch (RuntimeException e) {
            LogManager.error(TAG, "isApplicationBackground err");
        }
        return true;
    }

    /**
     * Parses the second whitespace-separated token of the first line of /proc/meminfo, with 0 as
     * the fallback passed to the parser; any read failure leaves memory at 0, so the answer is
     * false. The finally block closes all three streams in any case.
     */
    public static boolean isBigMemorySize() {
        FileInputStream inStream = null;
        InputStreamReader ir = null;
        BufferedReader br = null;
        long memory = 0;
        try {
            File file = new File("/proc/meminfo");
            if (file.isFile() && file.exists()) {
                inStream = new FileInputStream("/proc/meminfo");
                ir = new InputStreamReader(inStream, CharsetUtils.CHARSET_UTF_8);
                br = new BufferedReader(ir);
                String str = br.readLine();
                if (str != null) {
                    memory = MathUtils.parseLong(str.split("\\s+")[1], 0L);
                    StringBuilder sb = new StringBuilder();
                    sb.append("total memory: ");
                    sb.append(memory);
                    LogManager.info(TAG, sb.toString());
                }
            }
        } catch (FileNotFoundException e) {
            LogManager.error(TAG, "get Memory size error");
        } catch (UnsupportedEncodingException e) {
            LogManager.error(TAG, "get Memory size error", e);
        } catch (IOException e) {
            LogManager.error(TAG, "get Memory size error", e);
        } finally {
            CloseUtils.close(inStream);
            CloseUtils.close(ir);
            CloseUtils.close(br);
        }
        if (memory < 3000000) {
            return false;
        }
        return true;
    }

    public static boolean isChangeAble(Activity activity) {
        return (activity == null || activity.isFinishing()) ? false : true;
    }

    public static boolean isEnterPadMode() {
        return enterPadMode;
    }

    /**
     * Compares the multi-window width with the display width in landscape, or the heights in
     * portrait; if neither orientation applies both sizes stay 0 and checkScreenSize returns
     * false.
     */
    public static boolean isInSomeScreenSizeOnMultiWinMode(float numb, Activity activity) {
        int size = 0;
        int specifiedSize = 0;
        if (isLandscape()) {
            size = getDisplayMetricsWidth(activity);
            specifiedSize = getDisplayWidth();
        } else if (isPortrait()) {
            size = getDisplayMetricsHeight(activity);
            specifiedSize = getDisplayHeight();
        }
        return checkScreenSize(size, specifiedSize, numb);
    }

    public static boolean isLandscape() {
        return Environment.getApplicationContext().getResources().getConfiguration().orientation == 2;
    }

    /**
     * The bar counts as being on the right when the real width minus the cutout still exceeds the
     * usable width; e.g. 2340 − 80 = 2260 > 2160 stores 1 and returns true. The result is also
     * written to navBarInRSideInLandMode.
     */
    public static boolean isNavBarInRSideInLandMode() {
        int displayMetricsWidth = getRealDisplayMetrics().widthPixels;
        int displayWidth = getDisplayWidth();
        StringBuilder sb = new StringBuilder();
        sb.append("realWidth:");
        sb.append(displayMetricsWidth);
        sb.append(",displayWidth:");
        sb.append(displayWidth);
        sb.append(",cutoutArea:");
        sb.append(cutoutArea);
        LogManager.info(TAG, sb.toString());
        navBarInRSideInLandMode = displayMetricsWidth - cutoutArea > displayWidth ? 1 : 0;
        return navBarInRSideInLandMode > 0;
    }

    @SuppressLint({"NewApi"})
    public static boolean isNaviBarHide() {
        boolean isGone;
        // Non-EMUI devices answer from checkDeviceHasNavigationBar; on EMUI the
        // "navigationbar_is_min" setting is read from the global table when the SDK level exceeds
        // 9 or multiple users are supported, else from the system table, and only "1" means
        // hidden.
        if (!EmuiUtils.isEMUI()) {
            isGone = !checkDeviceHasNavigationBar(Environment.getApplicationContext());
        } else if (EmuiUtils.VERSION.EMUI_SDK_INT > 9 || UserManager.supportsMultipleUsers()) {
            isGone = "1".equals(Settings.Global.getString(Environment.getApplicationContext().getContentResolver(), "navigationbar_is_min"));
        } else {
            isGone = "1".equals(Settings.System.getString(Environment.getApplicationContext().getContentResolver(), "navigationbar_is_min"));
        }
        LogManager.info(TAG, "is navigation bar hide " + isGone);
        return isGone;
    }

    public static boolean isPortrait() {
        return Environment.getApplicationContext().getResources().getConfiguration().orientation == 1;
    }

    public static boolean isScreenLock() {
        KeyguardManager keyguardManager = KEYGUARD_MANAGER;
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    public static boolean isScreenOn() {
        if (PM != null) {
            return PM.isScreenOn();
        }
        return false;
    }

    public static boolean isShowLivingShape() {
        DisplayMetrics displayMetrics = getRealDisplayMetrics();
        int screenSize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        StringBuilder sb = new StringBuilder();
        sb.append("screenSize: ");
        sb.append(screenSize);
        LogManager.info(TAG, sb.toString());
        // Audio visualizer support alone is enough; otherwise both a short side of at least 1080
        // px and a large memory reading are needed, and short-circuiting skips the /proc read when
        // the side is too small.
        if (isSupportRythm() || (screenSize >= 1080 && isBigMemorySize())) {
            LogManager.info(TAG, "show living shape");
            return true;
        }
        return false;
    }

    public static boolean isSupportRythm() {
        String str;
        // The query key is joined with '#' on O versions and '=' otherwise, and only an exact
        // "true" reply counts as support.
        if (PermissionUtils.isOVersion()) {
            str = "audio_capability#visualizer_support";
        } else {
            str = "audio_capability=visualizer_support";
        }
        return "true".equals(((AudioManager) Environment.getApplicationContext().getSystemService("audio")).getParameters(str));
    }

    public static void setCutoutAreaValue(int cutoutAreaValue) {
        // Non-positive values are ignored, so once a cutout width is stored it can be replaced but
        // not cleared back to 0.
        if (cutoutAreaValue > 0) {
            cutoutArea = cutoutAreaValue;
        }
    }

    public static void setFullScreen(Activity activity) {
        if (isChangeAble(activity)) {
            View rootView = activity.getWindow().getDecorView();
            // Below SDK 19 a window flag is set and the method returns; from 19 a bit is ORed into
            // the decor view's current visibility so bits set elsewhere are kept.
            if (Build.VERSION.SDK_INT < 19) {
                activity.getWindow().setFlags(1024, 1024);
                return;
            }
            int flag = rootView.getSystemUiVisibility() | 4;
            StringBuilder sb = new StringBuilder();
            sb.append("SetSystemUiVisibility from setFullScreen, flag:");
            sb.append(Integer.toHexString(flag));
            LogManager.info(TAG, sb.toString());
            rootView.setSystemUiVisibility(flag);
        }
    }

    public static void setMultiWindowHeight(int multiWindowHeight) {
        mMultiWindowHeight = multiWindowHeight;
    }

    public static void setMultiWindowWidth(int multiWindowWidth) {
        mMultiWindowWidth = multiWindowWidth;
    }

    public static void setNaviBarTrans(Activity activity) {
        if (isChangeAble(activity) && Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(FLAG_TRANSLUCENT_NAVIGATION, FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Multi-window mode always clears the side padding; otherwise padding is applied only in
     * landscape while pad mode is on.
     */
    public static void setPaddingByMulti(boolean isInMultiWindowMode, View content) {
        boolean needPadding = false;
        if (isInMultiWindowMode) {
            setProportionPadding(content, 12, false);
            return;
        }
        if (isLandscape() && isEnterPadMode()) {
            needPadding = true;
        }
        setProportionPadding(content, 12, needPadding);
    }

    public static void setProportionPadding(View content, int proportion, boolean isPositive) {
        // A zero proportion or a null view is a no-op, which also keeps the division from failing.
        // The padding is the display width divided by proportion on left and right, e.g. 2340 / 12
        // = 195 px, and top and bottom are always set to 0.
        if (proportion != 0 && content != null) {
            if (isPositive) {
                int padding = getDisplayWidth() / proportion;
                content.setPadding(padding, 0, padding, 0);
                return;
            }
            content.setPadding(0, 0, 0, 0);
        }
    }

    public static void setRequestedLandscape(Activity activity) {
        // Each setRequested variant skips the call when the activity already requests that value,
        // so an unchanged orientation causes no extra configuration request.
        if (isChangeAble(activity) && activity.getRequestedOrientation() != 0) {
            setRequestedOrientation(activity, 0);
        }
    }

    public static void setRequestedOrientation(Activity activity, int requestedOrientation) {
        if (activity == null) {
            LogManager.info(TAG, "setRequestedOrientation: activity is null");
            return;
        }
        // Any exception from the platform call is logged and swallowed, so callers never see an
        // orientation failure.
        try {
            activity.setRequestedOrientation(requestedOrientation);
        } catch (Exception e) {
            LogManager.error(TAG, "setRequestedPortrait: ", e);
        }
    }

    public static void setRequestedPortrait(Activity activity) {
        if (isChangeAble(activity) && activity.getRequestedOrientation() != 1) {
            setRequestedOrientation(activity, 1);
        }
    }

    public static void setRequestedReverseLandscape(Activity activity) {
        if (isChangeAble(activity) && activity.getRequestedOrientation() != 8) {
            setRequestedOrientation(activity, 8);
        }
    }

    public static void setRequestedSensor(Activity activity) {
        if (isChangeAble(activity) && activity.getRequestedOrientation() != 4) {
            setRequestedOrientation(activity, 4);
        }
    }

    public static void setRequestedUnspecified(Activity activity) {
        if (isChangeAble(activity) && activity.getRequestedOrientation() != -1) {
            setRequestedOrientation(activity, -1);
        }
    }

    public static void setSreenKeepOn(Activity activity) {
        if (isChangeAble(activity)) {
            LogManager.info(TAG, "Set sreen keep on from " + activity);
            // Sets the flag only if the bit is not already present, mirroring clearSreenKeepOn.
            if ((activity.getWindow().getAttributes().flags & 128) == 0) {
                activity.getWindow().setFlags(128, 128);
            }
        }
    }

    public static void showNavigationBar(View viewRootDecor, boolean isHide) {
        if (viewRootDecor != null) {
            // Replaces the whole visibility value with one of two fixed masks chosen by isHide;
            // bits set earlier on the view are not kept.
            viewRootDecor.setSystemUiVisibility(isHide ? 1792 : 3846);
        }
    }

    public static void transNavigationBar(Window window) {
        if (Build.VERSION.SDK_INT < 19 || window == null) {
            LogManager.info(TAG, "transNavigationBar: sdk int lower 19 or window is null");
        } else if (Build.VERSION.SDK_INT >= 28) {
            window.addFlags(Integer.MIN_VALUE);
            View rootView = window.getDecorView();
            int flag = rootView.getSystemUiVisibility() | 1024 | 512 | 16 | 256;
            StringBuilder sb = new StringBuilder();
            sb.append("SetSystemUiVisibility from MusicBaseUIActivity, flag:");
            sb.append(Integer.toHexString(flag));
            LogManager.info(TAG, sb.toString());
            rootView.setSystemUiVisibility(flag);
            window.setNavigationBarColor(0);
        } else {
            window.setFlags(FLAG_TRANSLUCENT_NAVIGATION, FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
