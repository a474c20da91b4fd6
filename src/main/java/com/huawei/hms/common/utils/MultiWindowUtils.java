/*
 * Chooses how many grid columns and rows a layout type gets, based on phone or pad mode,
 * orientation and, for a pad split window, the window's share of the display width. The count
 * lookups index COLUMN_INDEX or ROW_INDEX by the caller's type, and pick an INDEX_ column through
 * ScreenUtils, the multi-window flag and width ratios. That flag is a static shared by all
 * callers, written only by setMultiWindow and isMultiWindow(activity, true). Other reads return
 * its last value, which is false until first set.
 */
package com.huawei.hms.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * Static tables and helpers only. In both tables each row is a layout type passed as type, and
 * each column is a screen case named by an INDEX_ constant; for example, type 0 gets 3 columns on
 * a phone and 6 on a full landscape pad.
 */
public final class MultiWindowUtils {
    // columns: phone, pad portrait, pad landscape, landscape 1/3, landscape 1/2, landscape 2/3
    public static final int[][] COLUMN_INDEX = {
            {3, 4, 6, 2, 3, 4},
            {2, 3, 5, 2, 2, 3},
            {1, 1, 2, 1, 1, 2},
            {1, 1, 1, 1, 1, 1},
            {3, 3, 6, 2, 3, 4},
            {2, 2, 4, 1, 2, 3},

            {2, 4, 5, 2, 3, 4},
            {1, 2, 3, 1, 2, 2},

            {2, 2, 3, 1, 2, 2},
            {1, 1, 2, 1, 1, 1},
            {4, 4, 6, 4, 4, 6},
            {1, 1, 2, 1, 1, 1},
    };
    // columns: phone, pad portrait, pad landscape, landscape 1/3, landscape 1/2, landscape 2/3
    public static final int[][] ROW_INDEX = {
            {1, 1, 1, 1, 1, 1},
            {2, 2, 1, 2, 2, 2},
            // 999: no row limit
            {999, 999, 999, 999, 999, 999, 999},
            {1, 1, 1, 1, 1, 1},

    };
    /**
     * Column positions shared by both tables, in the order of their column comments: 0 phone, 1
     * pad portrait, 2 pad landscape, then 3, 4 and 5 for landscape windows one third, half and two
     * thirds as wide as the display.
     */
    public static final int INDEX_PAD_PORTAL = 1;

    public static final int INDEX_PHONE = 0;

    public static final int INDEX_PAD_LAND = 2;

    public static final int INDEX_PAD_LAND_1_3 = 3;

    public static final int INDEX_PAD_LAND_1_2 = 4;

    public static final int INDEX_PAD_LAND_2_3 = 5;

    public static final int GRID_VER = 1;

    public static final int GRID_HOR = 0;

    /**
     * Target window-to-display ratios; getMultiWinScale snaps a measured ratio to exactly one of
     * these four values.
     */
    public static final float ONE_THIRD = 1F / 3F;

    public static final float TWO_THIRDS = 2F / 3F;

    public static final float HALF = 1F / 2F;

    public static final float FULL = 1F;

    /**
     * 高度比例的误差
     */
    public static final double DEVALUE_A = 0.07;

    /**
     * 宽度比例的误差
     */
    public static final double DEVALUE_B = 0.05;

    public static final int LIST = 2;

    public static final int DISCOVERY_TAB = 4;

    public static final int DEFAULT_SPAN_STYLE = 4;

    public static boolean isMultiWindow;

    /**
     * Strict tolerance test on DEVALUE_B: 0.5 and 0.53 compare equal, while 0.5 and 0.56 do not.
     */
    public static boolean equalFloat(float a, float b) {
        return Math.abs(a - b) < DEVALUE_B;
    }

    /**
     * Returns 0 when type is past the last table row or activity is null. Outside pad mode the
     * phone column is used regardless of orientation, and a pad without a split window picks by
     * orientation alone.
     */
    public static int getMaxColumnCount(int type, Activity activity, boolean isLandscape) {
        if (type >= COLUMN_INDEX.length || activity == null) {
            return 0;
        }
        if (ScreenUtils.isEnterPadMode()) {
            if (isMultiWindow(activity)) {
                if (isLandscape) {
                    // The snapped scale equals one fraction exactly, so the checks below just
                    // select it, and FULL falls through to the pad-landscape column. Example:
                    // ratio 0.4 is 0.067 from one third and 0.1 from half, so type 0 gets 2
                    // columns.
                    float scale = getMultiWinScale(activity);
                    if (equalFloat(ONE_THIRD, scale)) {
                        // 1/3 屏
                        return COLUMN_INDEX[type][INDEX_PAD_LAND_1_3];
                    } else if (equalFloat(HALF, scale)) {
                        // 1/2 屏
                        return COLUMN_INDEX[type][INDEX_PAD_LAND_1_2];
                    } else if (equalFloat(TWO_THIRDS, scale)) {
                        // 2/3 屏
                        return COLUMN_INDEX[type][INDEX_PAD_LAND_2_3];
                    } else {
                        // other
                        return COLUMN_INDEX[type][INDEX_PAD_LAND];
                    }
                } else {
                    return COLUMN_INDEX[type][INDEX_PAD_PORTAL];
                }
            } else {
                if (isLandscape) {
                    return COLUMN_INDEX[type][INDEX_PAD_LAND];
                } else {
                    return COLUMN_INDEX[type][INDEX_PAD_PORTAL];
                }
            }
        } else {
            return COLUMN_INDEX[type][INDEX_PHONE];
        }
    }

    /**
     * Unlike getMaxColumnCount, landscape splits are matched on the raw width ratio, and any ratio
     * not near one third or half takes the two-thirds column, so 0.9 does too. The bound check
     * uses ROW_INDEX's four rows, so types 4 and up give 0 here.
     */
    public static int getMaxRowCount(int type, Activity activity, boolean isLandscape) {
        if (type >= ROW_INDEX.length || activity == null) {
            return 0;
        }
        if (ScreenUtils.isEnterPadMode()) {
            if (isMultiWindow(activity)) {
                if (isLandscape) {
                    if (isInSomeLandSize(ONE_THIRD, activity)) {
                        return ROW_INDEX[type][INDEX_PAD_LAND_1_3];
                    } else if (isInSomeLandSize(HALF, activity)) {
                        return ROW_INDEX[type][INDEX_PAD_LAND_1_2];
                    } else {
                        return ROW_INDEX[type][INDEX_PAD_LAND_2_3];
                    }
                } else {
                    return ROW_INDEX[type][INDEX_PAD_PORTAL];
                }
            } else {
                if (isLandscape) {
                    return ROW_INDEX[type][INDEX_PAD_LAND];
                } else {
                    return ROW_INDEX[type][INDEX_PAD_PORTAL];
                }
            }
        } else {
            return ROW_INDEX[type][INDEX_PHONE];
        }
    }

    /**
     * The ratio is the activity's display-metrics width over the full display width. Because the
     * fractions ascend, comparing neighbours in turn finds the nearest one, and ties go to the
     * larger fraction. Example: 0.6 is 0.1 from half and about 0.067 from two thirds, so the
     * result is TWO_THIRDS.
     */
    public static float getMultiWinScale(Activity activity) {
        // 取与窗口宽度比例最接近的档位
        float ratio = (float) ScreenUtils.getDisplayMetricsWidth(activity) / ScreenUtils.getDisplayWidth();
        float half = Math.abs(ratio - HALF);
        float oneThird = Math.abs(ratio - ONE_THIRD);
        float twoThirds = Math.abs(ratio - TWO_THIRDS);
        float full = Math.abs(ratio - FULL);
        if (oneThird < half) {
            return ONE_THIRD;
        } else {
            if (half < twoThirds) {
                return HALF;
            } else {
                return (twoThirds < full) ? TWO_THIRDS : FULL;
            }
        }
    }

    /**
     * Works on height, not width: true when the window height is within DEVALUE_A (0.07) of half
     * the display height, so 1200 of 2400 passes and 1400 of 2400 (0.583) does not.
     */
    public static boolean isHalf(Activity activity) {
        return ScreenUtils.isPortrait() && isInSomeSize(HALF, activity);
    }

    public static boolean isInSomeLandSize(float size, Activity activity) {
        float width = (float) ScreenUtils.getDisplayMetricsWidth(activity);
        float scale = width / ScreenUtils.getDisplayWidth();
        return Math.abs(scale - size) < DEVALUE_B;
    }

    public static boolean isInSomeSize(float size, Activity activity) {
        float height = (float) ScreenUtils.getDisplayMetricsHeight(activity);
        float scale = height / ScreenUtils.getDisplayHeight();
        return Math.abs(scale - size) < DEVALUE_A;
    }

    public static boolean isLandHalf(Activity activity) {
        return ScreenUtils.isLandscape() && isInSomeLandSize(HALF, activity);
    }

    public static boolean isLandOneThird(Activity activity) {
        return ScreenUtils.isLandscape() && isInSomeLandSize(ONE_THIRD, activity);
    }

    public static boolean isLandTwoThirds(Activity activity) {
        return ScreenUtils.isLandscape() && isInSomeLandSize(TWO_THIRDS, activity);
    }

    /**
     * False while the stored flag is false. A null activity leaves the location at 0,0, which also
     * gives false; otherwise the result is true when the window's left edge lies right of the
     * screen origin.
     */
    public static boolean isMultiWinLandRight(Activity activity) {
        if (!isMultiWindow) {
            return false;
        }
        int[] location = new int[2];
        if (activity != null) {
            activity.getWindow().getDecorView().getLocationOnScreen(location);
        }
        return location[0] > 0;
    }

    /**
     * True when the decor view's top edge is below the screen origin; this check does not consult
     * the stored flag.
     */
    public static boolean isMultiWinPortraitBottom(Activity activity) {
        if (activity == null) {
            return false;
        }
        int[] location = new int[2];
        activity.getWindow().getDecorView().getLocationOnScreen(location);
        return location[1] > 0;
    }

    public static boolean isMultiWinPortraitRight(Activity activity) {
        if (activity == null) {
            return false;
        }
        int[] location = new int[2];
        activity.getWindow().getDecorView().getLocationOnScreen(location);
        return location[0] > 0;
    }

    public static boolean isMultiWindow(Activity activity) {
        return isMultiWindow(activity, false);
    }

    public static boolean isOneThird(Activity activity) {
        return ScreenUtils.isPortrait() && isInSomeSize(ONE_THIRD, activity);
    }

    public static void setMultiWindow(boolean isMultiWindow) {
        MultiWindowUtils.isMultiWindow = isMultiWindow;
    }

    /**
     * Non-Activity contexts give false, and an Activity still gets only the stored flag.
     */
    public static boolean isMultiWindow(Context context) {
        return context instanceof Activity && isMultiWindow((Activity)context, false);
    }

    /**
     * With reInit, recomputes and stores the flag from Activity.isInMultiWindowMode, which exists
     * from Android N. Older releases or a null activity store false, and that value serves every
     * later call.
     */
    public static boolean isMultiWindow(Activity activity, boolean reInit) {
        if (reInit) {
            isMultiWindow = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && (activity != null) && activity
                .isInMultiWindowMode();
        }

        return isMultiWindow;
    }

    public static int getMaxRowCount(int type, Activity activity) {
        return getMaxRowCount(type, activity, ScreenUtils.isLandscape());
    }

    public static int getMaxColumnCount(int type, Activity activity) {
        return getMaxColumnCount(type, activity, ScreenUtils.isLandscape());
    }
}
