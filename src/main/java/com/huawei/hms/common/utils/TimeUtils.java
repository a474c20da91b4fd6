/*
 * Converts between text timestamps, epoch milliseconds and display strings, and answers date
 * questions such as days left, same day, yesterday or within a validity window. Most methods build
 * a new SimpleDateFormat on each call, with an English locale, and parse a source pattern (mostly
 * yyyyMMddHHmmss). Inputs marked as UTC are parsed in GMT or UTC; other text is parsed in the
 * device's default zone. Failures are not thrown: each method logs and returns its own marker,
 * such as 0, -1, "", null, the unchanged input or Integer.MIN_VALUE. The UTC-to-local chain runs
 * utcToLocal, then utcToLocal with a pattern, then utcToLocalWithFormat, which does the actual
 * work.
 */
package com.huawei.hms.common.utils;

import android.text.TextUtils;

import app.logging.LogManager;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * this class is utils for time convert.
 *
 */
public final class TimeUtils {
    /**
     * logTag
     */
    public static final String TAG = "TimeUtils";

    /**
     * dateFormat
     */
    public static final String DATE_FORMAT = "yyyyMMdd";

    /**
     * timeFormat
     */
    public static final String TIME_FORMAT = "yyyyMMddHHmmss";

    /**
     * Date-only pattern used by formatHistoryDate, getDiffenerceTime and isDifferentDay, so that
     * the time of day is dropped before dates are compared.
     */
    public static final String DAY_TIME_FORMAT = "yyyy-MM-dd";

    /**
     * DateTimeFormat
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * DayTimeDotFormat
     */
    public static final String DAY_TIME_DOT_FORMAT = "yyyy.MM.dd";

    /**
     * TimeVipValidFormat
     */
    public static final String TIME_VIP_VALID_FORMAT = "yyyy/MM/dd";

    /**
     * milliseconds of a hour
     */
    public static final long HOUR_TIME = 60 * 60 * 1000;

    /**
     * milliseconds of a day
     */
    public static final long DAY_TIME = 24 * HOUR_TIME;

    /**
     * milliseconds of a second
     */
    public static final int SECOND_TIME = 1000;

    /**
     * Divisor and modulus for splitting seconds into minutes and minutes into hours in the
     * duration formatters.
     */
    public static final int SIXTY_SECONDS = 60;

    /**
     * Converts milliseconds to whole seconds in formatDuration and formatDurationNoHour; the
     * integer division drops any leftover milliseconds.
     */
    public static final int ONE_THOUSAND_MILLI_SECONDS = 1000;

    /**
     * 获取前一天的日期
     *
     * @return yyyyMMdd 格式的日期
     */
    public static String dateSubOneDay() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add carries into the month and year, so on the first of March this gives the
        // last day of February, and on the first of January it gives the last day of the previous
        // year.
        cal.add(Calendar.DATE, -1);
        Date date = cal.getTime();
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(date);
    }

    /**
     * 根据某一格式获取时间,并调整时区
     *
     * @param str 年月日时分秒
     * @param pattern 定义日期格式
     * @return 调整时区后的时间
     */
    public static long dateToTimeStamp(String str, String pattern) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(pattern)) {
            return 0;
        }

        long date = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // Parsing in GMT means the result is the UTC epoch value of the text, whatever the device
        // zone is.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        try {
            date = sdf.parse(str).getTime();
        } catch (Exception e) {
            // Any exception, including a null result from parse, leaves date at 0, so callers
            // can't tell bad input from the epoch itself.
            LogManager.info(TAG, "getDateTime ... e=" + e);
        }

        return date;
    }

    /**
     * 将yyyyMMdd 格式的时间转换成yyyy.MM.dd
     *
     * @param date 源时间
     */
    public static String formatDate(final String date) {
        // Strings shorter than 8 chars would make substring throw, so they give null; characters
        // after the eighth are ignored, for example "20150516103107" gives "2015.05.16".
        if (TextUtils.isEmpty(date) || date.length() < 8) {
            return null;
        }
        // Splits purely by position, with no check that the parts are digits: "20150516" becomes
        // "2015.05.16".
        return date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(6, 8);
    }

    /**
     * 将yyyyMMddHHmmss 格式的时间转换成yyyy/MM/dd
     *
     * @param date 源时间
     */
    public static String formatDateShort(final String date) {
        return formatFromTime(date, TIME_VIP_VALID_FORMAT);
    }

    /**
     * formatDuration
     *
     * @param duration 待处理的时间
     * @return duration string
     */
    public static String formatDuration(long duration) {
        // Worked example: 3725000 ms gives 3725 s, then 62 min; hours become 1, seconds 5 and
        // minutes 2, so the result is "01:02:05". Hours are not capped at 24.
        long tempTime = duration / ONE_THOUSAND_MILLI_SECONDS;
        long min = tempTime / SIXTY_SECONDS;

        long tempMin = min / SIXTY_SECONDS;
        long second = tempTime % SIXTY_SECONDS;
        min = min % SIXTY_SECONDS;

        return StringUtils.formatByUSLocale("%02d:%02d:%02d", tempMin, min, second);
    }

    /**
     * formatDurationNoHour
     *
     * @param duration 待处理的时间
     * @return duration string
     */
    public static String formatDurationNoHour(long duration) {
        // Hours are dropped rather than carried: 3725000 ms gives "02:05", the same as 125000 ms.
        long tempTime = duration / ONE_THOUSAND_MILLI_SECONDS;
        long min = tempTime / SIXTY_SECONDS;

        long second = tempTime % SIXTY_SECONDS;
        min = min % SIXTY_SECONDS;

        return StringUtils.formatByUSLocale("%02d:%02d", min, second);
    }

    /**
     * format from yyyy-MM-dd HH:mm:ss to a string
     *
     * @param fullDate date
     * @return query date string
     */
    public static String formatFullDate(String fullDate) {
        if (TextUtils.isEmpty(fullDate)) {
            return null;
        }

        // Only the part before the first space is kept: "2015-05-16 10:31:07" gives "2015.05.16".
        // A string that starts with a space leaves an empty first part, so the result is null.
        String[] strDate = fullDate.split(" ");
        String form = null;
        if (!TextUtils.isEmpty(strDate[0])) {
            form = strDate[0].replaceAll("-", ".");
        }

        return form;
    }

    /**
     * format from yyyyMMddHHmmss to a string
     *
     * @param time date
     * @param pattern string format pattern
     * @return query date string
     */
    public static String formatFromTime(String time, String pattern) {
        if (StringUtils.isEmpty(time) || StringUtils.isEmpty(pattern)) {
            return "";
        }

        // The input is parsed in the default zone and the output is formatted in the default zone
        // too, so only the layout changes, never the clock time.
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);

        Date date;
        try {
            date = sdf.parse(time);
        } catch (ParseException exp) {
            LogManager.error(TAG, "Error date:" + time);
            // On a parse failure the raw input comes back unchanged, not an empty string.
            return time;
        }

        sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        String formatString = sdf.format(date);
        // The formatted text is used again as a format string, with the day-of-month suffix as its
        // argument. A pattern that yields a literal %s gets "st", "nd", "rd" or "th" there;
        // otherwise the argument is ignored.
        return String.format(Locale.ENGLISH, formatString, getDayOfMonthSuffix(date.getDate()));
    }

    /**
     * Turns yyyyMMddHHmmss into yyyy-MM-dd; unparsable input is returned as given.
     */
    public static String formatHistoryDate(String date) {
        return formatFromTime(date, DAY_TIME_FORMAT);
    }

    /**
     * 将毫秒时间戳格式化为本地 yyyy-MM-dd HH:mm:ss
     *
     * @param time 毫秒时间戳字符串
     * @return formatted string date
     */
    public static String formatLocalDateFromLinuxTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH);
        // The string is read as epoch milliseconds and shown in the device's default zone.
        return sdf.format(new Date(MathUtils.parseLong(time, 0L)));
    }

    /**
     * Formats in the default zone with English digits; a null date or pattern is not guarded.
     */
    public static String formatTime(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String getCurrentLocalTime(String pattern) {
        if (StringUtils.isEmpty(pattern)) {
            return "";
        }

        // No locale is given, so the default locale is used and its digits may not be ASCII,
        // unlike most other formatters here.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * An empty input gives the current moment, and a string that fails to parse as yyyyMMdd gives
     * null; getLocalTimeDay and getLocalTimeMonth depend on that null to return "".
     */
    public static Date getCurrentDate(String time) {
        Date date = null;
        if (StringUtils.isEmpty(time)) {
            date = new Date();
            return date;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        try {
            date = sdf.parse(time);
        } catch (ParseException exception) {
            LogManager.error(TAG, "TimeUtils", exception);
        }

        return date;
    }

    public static String getCurrentUTCTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
        // Formats the current instant as a yyyyMMddHHmmss string in UTC.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static long getCurrentUTCTimeStamp() {
        Calendar cal = Calendar.getInstance();
        // The standard zone offset and the daylight offset are both subtracted from now. In a
        // UTC+8 zone without DST the result is now minus 8 hours, which is a shifted millisecond
        // value, not the plain epoch time.
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        return cal.getTimeInMillis();
    }

    /**
     * Can use this method to get the day of month suffix.
     *
     * @param number day of month.
     * @return Here we will return the presentation one: [th/st/nd/rd]
     */
    public static String getDayOfMonthSuffix(final int number) {
        // 11, 12 and 13 take "th" even though they end in 1, 2 or 3; for example 12 gives "th"
        // while 22 gives "nd".
        if (number >= 11 && number <= 13) {
            return "th";
        }

        switch (number % 10) {
            case 1:
                return "st";

            case 2:
                return "nd";

            case 3:
                return "rd";

            default:
                return "th";
        }
    }

    /**
     * getDiffenerceTime
     *
     * @param time timestamp in the TIME_FORMAT like [20150516103107]
     * @return difference time between now to specified time
     */
    public static int getDiffenerceTime(String time) {
        //  Format [yyyyMMddHHmmss] to [yyyy-MM-dd]
        String showTime = TimeUtils.formatHistoryDate(time);
        // Both empty input and a failed formatHistoryDate (which returns the raw text) make the
        // yyyy-MM-dd parse throw, which ends in -1.
        try {
            Calendar current = Calendar.getInstance();
            Date currentDate = new Date(System.currentTimeMillis());
            current.setTime(currentDate);

            Calendar today = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat(DAY_TIME_FORMAT, Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getDefault());

            Date historyDate = sdf.parse(showTime);
            today.setTime(historyDate);

            //判断是否同一年
            int yearOne = current.get(Calendar.YEAR);
            int yearTwo = today.get(Calendar.YEAR);
            if (yearOne == yearTwo) {
                // A positive result means the date is that many days in the past, and a negative
                // one means it is in the future. Dates in another year always give -1.
                int differenceDay = current.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
                LogManager.info(TAG, "getDiffenerceTime->differenceDay:" + differenceDay);
                return differenceDay;
            }

            return -1;
        } catch (ParseException e) {
            LogManager.error(TAG, "TimeUtils", e);
        }
        return -1;
    }

    /**
     * Returns the whole days by which time1 is later than time2, truncated: 20150516103107 and
     * 20150514103107 give 2. It gives -1 when time1 is earlier and Integer.MIN_VALUE when either
     * string fails to parse.
     */
    public static int getExpireTimes(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
        try {
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);

            Calendar ca = Calendar.getInstance();
            // Both values are parsed in the same default zone, so the zone offset cancels in the
            // difference.
            ca.setTime(d1);
            long dd1 = ca.getTimeInMillis();

            ca.setTime(d2);
            long dd2 = ca.getTimeInMillis();

            long diff = dd1 - dd2;

            if (diff < 0) {
                return -1;
            }

            return (int) (diff / DAY_TIME);
        } catch (ParseException e) {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * 根据指定时间格式获取格式化的时间
     *
     * @param time 要格式化的时间
     * @param pattern 时间格式
     * @return string time
     */
    public static String getFormatTime(final long time, final String pattern) {
        if (StringUtils.isEmpty(pattern)) {
            return "";
        }

        // Uses the default locale, so digits may be localized, as in getCurrentLocalTime.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * 获取FM播放时间
     * HiresPlayTime
     * return temp hires time
     */
    public static String getHiresPlayTime(final int position) {
        // position is in seconds: 3725 gives 62 minutes, which wrap to 2, plus 5 seconds, so the
        // result is "02:05". Whole hours are discarded.
        int tempTime = position / SIXTY_SECONDS;
        int min = tempTime % SIXTY_SECONDS;
        int second = position % SIXTY_SECONDS;

        return String.format(Locale.ENGLISH, "%02d:%02d", min, second);
    }

    public static String getJavaThisTime(String timeFormat) {
        Date now = new Date();
        return formatTime(now, timeFormat);
    }

    /**
     * KtPlayTime
     * return temp kt play time
     */
    public static String getKtPlayTime(final int position) {
        SimpleDateFormat formatter = null;
        // position is compared against HOUR_TIME, so it is taken as milliseconds; longer values
        // also get an hour field.
        if (position > TimeUtils.HOUR_TIME) {
            formatter = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
        } else {
            formatter = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
        }
        // Formatting in GMT makes the millisecond count read as an elapsed duration instead of a
        // clock time in the local zone.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(position);
    }

    /**
     * getLocalTime
     *
     * @return query date string
     */
    public static String getLocalTime() {
        Calendar current = Calendar.getInstance();
        // Returns only the current day of the month in the local zone, for example "16", not a
        // full time.
        return String.valueOf(current.get(Calendar.DATE));
    }

    /**
     * getLocalTimeDay
     *
     * @param date string date
     * @return day of month
     */
    public static String getLocalTimeDay(String date) {
        Date dateCurrent = getCurrentDate(date);
        if (dateCurrent == null) {
            return "";
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(dateCurrent);
        return String.valueOf(cal.get(Calendar.DATE));
    }

    /**
     * getLocalTimeMonth
     *
     * @param date string date
     * @return month of year
     */
    public static String getLocalTimeMonth(String date) {
        Date dateCurrent = getCurrentDate(date);
        if (dateCurrent == null) {
            return "";
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(dateCurrent);

        // Calendar.MONTH starts at zero, so 1 is added before the number is passed to
        // StringUtils.numCn.
        return StringUtils.numCn(cal.get(Calendar.MONTH) + 1) + "月";
    }

    /**
     * get Radio Purchase Time
     *
     * @param time date
     * @param purchaseType type id of purchase
     * @return formatted string date
     */
    public static String getRadioPurchaseTime(String time, int purchaseType) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }

        // Removes dashes, colons and spaces, so "2015-05-16 10:31:07" becomes "20150516103107",
        // matching TIME_FORMAT. That value is converted from UTC to local time in yyyy-MM-dd
        // HH:mm:ss and passed to ResUtils.getString with purchaseType.
        return ResUtils.getString(purchaseType, utcToLocal(time.replaceAll("[-: ]", ""), DATE_TIME_FORMAT));
    }

    /**
     * getTime
     *
     * @param time date
     * @param pattern string format pattern
     * @return query date string
     */
    public static String getTime(String time, String pattern) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }

        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);

        Date date;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            LogManager.error(TAG, "getTime: ", e);
            // As with formatFromTime, unparsable input is returned unchanged so callers still have
            // something to show.
            return time;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * getTimeLong
     *
     * @param time millisecond of time
     * @return formatted time string
     */
    public static String getTimeLong(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        // GMT keeps the value as a duration; it wraps every 24 hours, so 90000000 ms (25 h) gives
        // "01:00:00".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(Long.valueOf(time));
    }

    /**
     * getTimeShort
     *
     * @param time second of time
     * @return formatted time string
     */
    public static String getTimeShort(int time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // Multiplying by 1000L promotes to long before the product is formed, so large second
        // counts don't overflow int.
        return formatter.format(Long.valueOf(time * 1000L));
    }

    /**
     * getUTCLeftDays
     *
     * @param targetTime
     * @return days left
     */
    public static int getUTCLeftDays(String targetTime) {

        if (TextUtils.isEmpty(targetTime)) {
            return -1;
        }

        // 查看是否过期
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        long days;
        try {
            Date expiredDate = sdf.parse(targetTime);
            // Integer division truncates toward zero: a target 12 hours ahead or 12 hours past
            // both give 0, and 36 hours past gives -1. So -1 is returned both for errors and for
            // expiry a day or more ago.
            days = (expiredDate.getTime() - System.currentTimeMillis()) / DAY_TIME;
        } catch (ParseException e) {
            LogManager.error(TAG, "TimeUtils", e);
            return -1;
        }

        return (int) days;
    }

    public static String getUTCTime(String pattern) {
        if (StringUtils.isEmpty(pattern)) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // Formats the current instant in UTC using the caller's pattern.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        Date date = new Date();
        return sdf.format(date);
    }

    public static boolean isDifferentDay(long oldDateTime) {
        // Both dates are reduced to local yyyy-MM-dd strings, so any two times on the same local
        // calendar day count as the same day.
        String oldTime = formatTime(new Date(oldDateTime), DAY_TIME_FORMAT);
        String currentTime = getJavaThisTime(DAY_TIME_FORMAT);
        return !StringUtils.sEquals(currentTime, oldTime);
    }

    public static boolean isExpiring(String gmtExpiredTime, int daysBeforeExpiredTime) {
        if (TextUtils.isEmpty(gmtExpiredTime)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);

        try {
            // The yyyyMMdd value is parsed as local midnight in the default zone. Any date already
            // past returns true whenever daysBeforeExpiredTime is zero or more.
            long expiredTime = sdf.parse(gmtExpiredTime).getTime();
            long currentTime = System.currentTimeMillis();
            // With daysBeforeExpiredTime of 3, expiry within the next 259200000 ms counts as
            // expiring.
            long targetTime = DAY_TIME * daysBeforeExpiredTime;

            return (expiredTime - currentTime) <= targetTime;
        } catch (ParseException e) {
            LogManager.error(TAG, "isExpiring ... e =" + e);
        }

        return false;
    }

    public static boolean isTimeValidity(String currentTime, String startDateTime, String endDateTime) {
        // With no current time there is nothing to check, so the window is treated as valid.
        if (StringUtils.isEmpty(currentTime)) {
            return true;
        }

        int diffTime1;
        int diffTime2;
        if (StringUtils.isEmpty(startDateTime)) {
            // A missing start or end is given a positive placeholder, which makes that side of the
            // window open.
            diffTime1 = 1;
        } else {
            diffTime1 = getExpireTimes(currentTime, startDateTime);
        }
        if (StringUtils.isEmpty(endDateTime)) {
            diffTime2 = 1;
        } else {
            diffTime2 = getExpireTimes(endDateTime, currentTime);
        }
        // Valid only when current is not before start, end is not before current, and neither
        // string failed to parse.
        return diffTime1 != Integer.MIN_VALUE && diffTime2 != Integer.MIN_VALUE && diffTime1 >= 0 && diffTime2 >= 0;
    }

    /**
     * plz use {@link #utcToLocal utcToLocal} , pattern : yyyyMMdd
     *
     * @param date date
     * @return boolean
     */
    public static boolean isTodayDate(String date) {
        // The UTC yyyyMMddHHmmss input becomes a local yyyyMMdd string and is compared with
        // today's local date; an empty or unparsable input gives "" and so false.
        String localDate = utcToLocal(date, DATE_FORMAT);
        String todayDate = getCurrentLocalTime(DATE_FORMAT);
        return (!StringUtils.isEmpty(localDate) && localDate.equals(todayDate));
    }

    /**
     * isTodayPublic
     *
     * @param beginTime begin time
     * @param pattern pattern
     * @return boolean
     */
    public static boolean isTodayPublic(String beginTime, String pattern) {
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(pattern)) {
            return false;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            Date date = sdf.parse(beginTime);
            long releaseTime = date.getTime();
            long currentTime = System.currentTimeMillis();
            // A begin time in the future gives a negative difference, so it also counts as within
            // the day.
            return (currentTime - releaseTime) < DAY_TIME;
        } catch (ParseException e) {
            LogManager.error(TAG, "ParseException error.", e);
        }

        return false;
    }

    /**
     * 判断是否为昨日日期
     *
     * @param time 数据来源
     * @return boolean
     */
    public static boolean isYesterdayDate(String time) {
        try {
            Calendar current = Calendar.getInstance();
            Date currentDate = new Date(System.currentTimeMillis());
            current.setTime(currentDate);

            Calendar today = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
            // The input is parsed as UTC, while the calendar fields are read in the default zone,
            // so a UTC time is compared by its local day.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date historyDate = sdf.parse(time);
            today.setTime(historyDate);

            //判断是否同一年
            int yearOne = current.get(Calendar.YEAR);
            int yearTwo = today.get(Calendar.YEAR);
            if (yearOne == yearTwo) {
                // Only compared within one calendar year, so a date in the previous year, such as
                // 31 December seen from 1 January, gives false.
                int differenceDay = today.get(Calendar.DAY_OF_YEAR) - current.get(Calendar.DAY_OF_YEAR);
                return (differenceDay == -1);
            }
        } catch (ParseException e) {
            LogManager.error(TAG, "TimeUtils", e);
        }
        return false;
    }

    /**
     * 本地时间转换
     *
     * @param value string
     * @return String
     */
    public static String localTime(String value) {
        if (value == null)
        {
            LogManager.error(TAG, "Invalid time value,please check");
            return null;
        }

        NumberFormat integerNumberFormat = NumberFormat.getIntegerInstance();
        integerNumberFormat.setGroupingUsed(false);
        // Formatting 0 with the default locale's integer format shows which character that locale
        // uses for zero.
        char localZeroDigit = integerNumberFormat.format(0).charAt(0);
        if (localZeroDigit == '0')
        {
            return value;
        }

        // ASCII digits are shifted by the gap between the locale's zero and '0'. With Arabic-Indic
        // digits, where zero is U+0660, '5' becomes U+0665; all other characters are copied as
        // they are.
        int offset = localZeroDigit - '0';
        int length = value.length();

        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
        {
            char c = value.charAt(i);
            if (c >= '0' && c <= '9')
            {
                c += offset;
            }

            sb.append(c);
        }

        return sb.toString();
    }

    public static String unixTimestamp2UTC(long unixTimestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        // The input is in seconds; for example 0 gives "19700101000000" in UTC.
        Date date = new Date(unixTimestamp * SECOND_TIME);
        return sdf.format(date);
    }

    /**
     * 将UTC时间转换为本地时间
     *
     * @param time 需要转换的时间 <>传入的时间格式为TIME_FORMAT</>
     * @return TIME_FORMAT 格式的字符串，如果转换失败，返回空字符串
     */
    public static String utcToLocal(String time) {
        // Both patterns default to yyyyMMddHHmmss, so this turns a UTC timestamp string into the
        // same layout in local time.
        return utcToLocal(time, "");
    }

    /**
     * 将UTC时间转换为本地时间
     *
     * @param time 需要转换的时间
     * @return 传入的时间pattern格式的字符串，如果转换失败，返回空字符串
     */
    public static String utcToLocal(String time, String patternResult) {
        // An empty source format makes utcToLocalWithFormat read the input as yyyyMMddHHmmss.
        return utcToLocalWithFormat(time, patternResult, "");
    }

    public static long utcToUnixTimestamp(String time) {
        long timestamp = 0;
        if (StringUtils.isEmpty(time)) {
            return timestamp;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        try {
            Date date = sdf.parse(time);
            // Dividing by 1000 gives whole seconds, the inverse of unixTimestamp2UTC; empty or
            // unparsable input gives 0.
            timestamp = date.getTime() / TimeUnit.SECONDS.toMillis(1);
        } catch (ParseException e) {
            LogManager.error(TAG, "Error date: utc is " + time);
        }

        return timestamp;
    }

    public static String utcToLocalWithFormat(String sourceTime, String desFormat, String sourceFormat) {
        if (TextUtils.isEmpty(sourceTime)) {
            return "";
        }
        String applyDesFormat = desFormat;
        String applySourceFormat = sourceFormat;
        // An empty format on either side falls back to yyyyMMddHHmmss.
        if (StringUtils.isEmpty(sourceFormat)) {
            applySourceFormat = TIME_FORMAT;
        }
        if (StringUtils.isEmpty(desFormat)) {
            applyDesFormat = TIME_FORMAT;
        }
        SimpleDateFormat utcSdf = new SimpleDateFormat(applySourceFormat, Locale.ENGLISH);
        utcSdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date;
        try {
            date = utcSdf.parse(sourceTime);
        } catch (ParseException e) {
            LogManager.error(TAG, "utcToLocal: ", e);
            return "";
        }

        SimpleDateFormat localSdf = new SimpleDateFormat(applyDesFormat, Locale.ENGLISH);
        // The parse runs in UTC and the format runs in the device zone: "20150516103107" in a
        // UTC+8 zone gives "20150516183107".
        localSdf.setTimeZone(TimeZone.getDefault());

        return localSdf.format(date.getTime());
    }
}
