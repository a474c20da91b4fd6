/*
 * Number helpers for text and arithmetic: each parse method returns the caller's default when the
 * string is empty or parsing raises NumberFormatException, and the int variant without a radix
 * uses radix 10. The rest are small conversions: percentage progress, fraction digits, rounding,
 * clamping, narrowing long to int, and a byte-wise XOR of two equal-length strings.
 */
package com.huawei.hms.common.utils;

public final class MathUtils {
    public static final long THOUSAND = 1000;
    public static final double VALUE = 100.0d;
    public static final int ZERO = 0;

    public static int calculateProgress(long current, long total) {
        // Truncates toward zero: current 37 of total 200 gives 0.185 × 100 = 18.5, returned as 18.
        // A total of 0 divides in double, giving NaN (cast to 0) or an infinity (cast to
        // Integer.MAX_VALUE or MIN_VALUE) instead of throwing.
        return (int) ((((double) current) / ((double) total)) * VALUE);
    }

    /**
     * Reads the digits after the decimal point of the float's text form as an int: 2.5 gives
     * "2.5", whose fraction "5" parses to 5; text without a '.' gives 0.
     */
    public static int getQuantity(float f) {
        int i = ZERO;
        String text = String.valueOf(f);
        if (!StringUtils.isEmpty(text) && text.contains(".")) {
            String[] parts = text.split("\\.");
            if (ArrayUtils.isEmpty(parts) || parts.length != 2) {
                return ZERO;
            }
            String fraction = parts[1];
            if (!StringUtils.isEmpty(fraction)) {
                while (fraction.length() > 1 && fraction.endsWith("0")) {
                    fraction = fraction.substring(ZERO, fraction.lastIndexOf("0") - 1);
                }
                if (!StringUtils.isEmpty(fraction)) {
                    return parseInt(fraction, ZERO);
                }
            }
        }
        return i;
    }

    public static int getRoundMath(float f, int defaultValue) {
        try {
            // Math.round rounds half up: 2.5 gives 3 and -2.5 gives -2.
            return Math.round(f);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String str, double defaultValue) {
        if (StringUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String str, float defaultValue) {
        if (StringUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseInt(String str, int defaultValue) {
        return parseInt(str, 10, defaultValue);
    }

    public static int parseInt(String str, int radix, int defaultValue) {
        if (StringUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str, radix);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String str, long defaultValue) {
        if (StringUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float constrain(float f, float min, float max) {
        return f < min ? min : f > max ? max : f;
    }

    public static int longToInt(long value, int defaultValue) {
        // The bounds are excluded, so the two int limits themselves also return defaultValue.
        return (value <= -2147483648L || value >= 2147483647L) ? defaultValue : (int) value;
    }

    public static byte[] xor(String first, String second) {
        // Each result byte keeps the low 8 bits of the XOR of two chars, as in 'a' (97) ^ 'c' (99)
        // = 2; blank strings or unequal lengths give an empty array.
        if (!(StringUtils.isBlank(first) || StringUtils.isBlank(second) || first.length() != second.length())) {
            char[] firstChars = first.toCharArray();
            char[] secondChars = second.toCharArray();
            byte[] result = new byte[firstChars.length];
            int length = first.length();
            for (int i = ZERO; i < length; i++) {
                result[i] = (byte) (firstChars[i] ^ secondChars[i]);
            }
            return result;
        }
        return new byte[ZERO];
    }
}
