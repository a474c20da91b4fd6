/*
 * Static, null-tolerant string helpers for an Android app: emptiness and equality checks, case
 * changes, trimming and truncation, counting and extracting substrings, splitting, regex escaping
 * and matching, locale-fixed formatting, and hex encoding of bytes. Many methods return a fixed
 * value such as "", null, false or -1 for null or empty input instead of throwing. The two
 * matcherSearchTitle methods and highLighter build a SpannableString over a title and attach a
 * ForegroundColorSpan to matches of a key. The single-key matcherSearchTitle first passes the key
 * through escapeExprSpecialWord so that regex metacharacters match literally, and highLighter
 * writes its result straight into a TextView. Failures in String.format and in the
 * matcherSearchTitle pattern work are logged through LogManager rather than thrown.
 */
package com.huawei.hms.common.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.logging.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 *
 */
public final class StringUtils {

    /**
     * -1
     */
    public static final String NEGETIVE_ONE = "-1";

    /**
     * .
     */
    public static final String POINT_STR = ".";

    /**
     * 空字符串
     */
    public static final String EMPTY = "";

    /**
     * 1
     */
    public static final String POSITIVE_ONE = "1";

    /**
     * 0
     */
    public static final String ZERO = "0";

    /**
     * 0
     */
    public static final int NUM_0 = 0;

    /**
     * TAG
     */
    public static final String TAG = "StringUtils";

    /**
     * 12
     */
    public static final int NUM_12 = 12;

    /**
     * MATCH_START
     */
    public static final String MATCH_START = "<em>";

    /**
     * MATCH_END
     */
    public static final String MATCH_END = "</em>";

    /**
     * 正则表达式中需要转义的特殊字符
     */
    public static final String[] FBS_ARR = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
    /**
     * NUM_CN
     */
    public static final String[] NUM_CN = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二",};

    /**
     * Prefixes each regex metacharacter listed in FBS_ARR with a backslash so the result compiles
     * as a literal pattern; null or empty input is returned unchanged. The backslash is the first
     * entry in FBS_ARR, so existing backslashes are doubled before any others are added; if it
     * came later, the backslashes added for the other characters would be doubled again. Example:
     * "a.b" becomes "a\.b".
     */
    public static String escapeExprSpecialWord(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            for (final String key : FBS_ARR) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }

    /**
     * isEmpty
     *
     * @param str CharSequence
     * @return boolean
     */
    public static boolean isEmpty(final CharSequence str) {
        // Null and zero length both count as empty; a string of spaces does not.
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * isBlank
     *
     * @param str String
     * @return boolean
     */
    public static boolean isBlank(final String str) {
        // Unlike isEmpty, a string made only of characters that String.trim strips (U+0020 and
        // below) is also blank.
        if (str == null || str.length() == 0 || "".equals(str.trim())) {
            return true;
        }
        return false;
    }

    /**
     * trim
     *
     * @param str String
     * @return String
     */
    public static String trim(final String str) {
        // Null becomes "", so callers can chain string calls without a null check.
        if (str == null) {
            return "";
        }
        return str.trim();
    }

    /**
     * nonNull
     *
     * @param str String
     * @return String
     */
    public static String nonNull(final String str) {
        // The result is never null; an empty input also comes back as "".
        return StringUtils.isEmpty(str) ? "" : str;
    }

    /**
     * limitDataLength
     *
     * @param str String
     * @return newStr
     */
    public static String limitDataLength(String str) {
        // A string longer than 40 chars is cut so that its UTF-8 size, summed char by char, stays
        // at most 80 bytes. Strings of 40 chars or fewer are returned whole even above 80 bytes:
        // for example, 40 three-byte chars are 120 bytes.
        if (!TextUtils.isEmpty(str)) {
            char[] charArray = str.toCharArray();
            // 长度为40及以下不处理
            if (charArray.length > 40) {
                int morecount = 0;
                for (int i = 0; i < charArray.length; i++) {
                    char temp = charArray[i];
                    String tempStr = String.valueOf(temp);
                    // Each char is encoded on its own, so a surrogate pair is measured as two
                    // separate chars rather than as one code point.
                    int length = tempStr.getBytes(CharsetUtils.CHARSET_UTF_8).length;
                    // 按 UTF-8 字节数累计长度
                    morecount += length;
                    // Example: with 50 three-byte Chinese chars the sum reaches 81 at i = 26, so
                    // the first 26 chars (78 bytes) are kept.
                    if (morecount > 80) {
                        // 超过 80 字节时，截取到当前字符之前
                        str = str.substring(0, i);
                        break;
                    }
                }
            }
        }
        return str;
    }

    /**
     * sEquals
     *
     * @param str String
     * @param str1 String
     * @return boolean
     */
    public static boolean sEquals(final String str, final String str1) {
        // A null first argument gives false even when the second is null too, unlike
        // Objects.equals.
        return str != null && str.equals(str1);
    }

    /**
     * sEqualsIgnoreCase
     *
     * @param str String
     * @param str1 String
     * @return boolean
     */
    public static boolean sEqualsIgnoreCase(final String str, final String str1) {
        // Same null rule as sEquals, with case ignored: null never equals anything here.
        return str != null && str.equalsIgnoreCase(str1);
    }

    /**
     * sqliteEscape
     *
     * @param str String
     * @return String
     */
    public static String sqliteEscape(final String str) {
        // Doubles each double quote, which is how SQL writes a quote inside a double-quoted value;
        // null and empty pass through. Example: a"b becomes a""b.
        return !isEmpty(str) ? str.replace("\"", "\"\"") : str;
    }

    /**
     * Returns null instead of throwing when the format is null or empty, or when String.format
     * rejects the pattern or arguments; the IllegalFormatException is only logged, so callers must
     * handle a null result.
     */
    public static String format(final Locale locale, final String format, final Object... obj) {
        if (TextUtils.isEmpty(format)) {
            return null;
        }
        String retStr = null;
        try {
            retStr = String.format(locale, format, obj);
        } catch (IllegalFormatException e) {
            LogManager.error(TAG, "IllegalFormatException happened.");
        }
        return retStr;
    }

    /**
     * Fixes Locale.ENGLISH so that digits and separators do not follow the device locale.
     */
    public static String format(final String format, final Object... obj) {
        return format(Locale.ENGLISH, format, obj);
    }

    /**
     * Same as format but with Locale.US.
     */
    public static String formatByUSLocale(final String format, final Object... obj) {
        return format(Locale.US, format, obj);
    }

    /**
     * 生成 SQL LIKE 模糊匹配字符串：%str%
     *
     * @param str String
     * @return String
     */
    public static String formatLikeString(final String str) {
        // %% writes a literal percent, so "abc" becomes "%abc%"; a null str is rendered by %s as
        // "null".
        return format("%%%s%%", str);
    }

    /**
     * toLowerCase
     *
     * @param str String
     * @return String
     */
    public static String toLowerCase(final String str) {
        // Locale.ENGLISH keeps locale-specific case rules, such as the Turkish dotless i, out of
        // the result.
        if (isEmpty(str)) {
            return str;
        } else {
            return str.toLowerCase(Locale.ENGLISH);
        }
    }

    /**
     * toUpperCase
     *
     * @param str String
     * @return String
     */
    public static String toUpperCase(final String str) {
        if (isEmpty(str)) {
            return str;
        } else {
            return str.toUpperCase(Locale.ENGLISH);
        }
    }

    /**
     * toUpperCaseFirstOne
     *
     * @param str String
     * @return String
     */
    public static String toUpperCaseFirstOne(final String str) {
        // The whole string is lower-cased first, so only the first char ends up upper case:
        // "hELLO" becomes "Hello".
        if (isEmpty(str)) {
            return str;
        } else {
            if (str.length() == 1) {
                return str.toUpperCase(Locale.ENGLISH);
            }
            final String newStr = str.toLowerCase(Locale.ENGLISH);
            return Character.toUpperCase(newStr.charAt(0)) + newStr.substring(1);
        }
    }

    /**
     * toUpperCaseTitle
     *
     * @param title String
     * @return String
     */
    public static String toUpperCaseTitle(final String title) {
        // Splits on single spaces, so a run of spaces gives empty words that are rejoined, keeping
        // the inner spacing; trailing spaces are dropped by split. Example: "ab  cd " becomes "Ab
        // Cd".
        if (isEmpty(title)) {
            return title;
        }

        final String[] names = title.split(" ");
        final StringBuilder sb = new StringBuilder();
        for (final String name : names) {
            // 每个单词的首字母大写
            sb.append(toUpperCaseFirstOne(name));
            sb.append(' ');
        }
        // Removes the space added after the last word; the guard is needed for a title of only
        // spaces, where split returns no words and the builder stays empty.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * reverseString
     *
     * @param string String
     * @return String
     */
    public static String reverseString(final String string) {
        // StringBuilder.reverse keeps surrogate pairs in their order; null or empty input logs and
        // returns EMPTY.
        if (isEmpty(string)) {
            LogManager.info(TAG, "reverseString -> string is empty...");
            return EMPTY;
        }

        final StringBuilder sb = new StringBuilder(string);
        return sb.reverse().toString();
    }

    /**
     * getOneCharAt
     *
     * @param string String
     * @param pos int
     * @return String
     */
    public static String getOneCharAt(final String string, final int pos) {
        // Null, empty, or a position at or past the end all give "" instead of throwing.
        if (isEmpty(string) || pos >= string.length()) {
            return "";
        }
        return string.charAt(pos) + "";
    }

    /**
     * compareTo
     *
     * @param str1 String
     * @param str2 String
     * @return int
     */
    public static int compareTo(final String str1, final String str2) {
        // Puts null before any non-null string and treats two nulls as equal, so it can serve as a
        // null-safe comparator; otherwise it uses String.compareTo, which compares UTF-16 values,
        // not locale order.
        if (str1 == null && str2 == null) {
            return 0;
        }
        if (str1 == null) {
            return -1;
        }
        if (str2 == null) {
            return 1;
        }
        return str1.compareTo(str2);
    }

    /**
     * isIndexLetter
     *
     * @param ch char
     * @return boolean
     */
    public static boolean isIndexLetter(char ch) {
        // Only the ASCII capitals A to Z qualify; lower case and non-Latin letters give false.
        if (Character.isLetter(ch) && ch >= 'A' && ch <= 'Z') {
            return true;
        }
        return false;
    }

    /**
     * equalsIgnoreBlank
     *
     * @param str1 str1
     * @param str2 str2
     * @return boolean
     */
    public static boolean equalsIgnoreBlank(String str1, String str2) {
        // True only when str1 is non-empty and equal to str2; two nulls or two empty strings are
        // not equal here.
        return !isEmpty(str1) && str1.equals(str2);
    }

    // 统计长串中短串出现的次数
    public static int countSubStrNum(String longStr, String shortStr) {
        if (isEmpty(longStr) || isEmpty(shortStr)) {
            return 0;
        }

        // After each hit the search resumes one char later, not after the hit, so overlapping
        // occurrences count: "aa" in "aaa" is found at 0 and 1, giving 2.
        int count = 0;
        int index = 0;
        while (true) {
            index = longStr.indexOf(shortStr, index);
            if (-1 != index) {
                index = index + 1;
                count++;
                continue;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * Reads source as a slash-separated path and returns the segment just after the first one
     * equal to str1, provided ArrayUtils.isSafeIndex accepts the next index; otherwise, or for
     * empty input, it returns null. Example: "a/camp/42/x" with "camp" gives "42".
     */
    public static String getCampId(String source, String str1) {
        String campId = null;
        if (isEmpty(str1) || isEmpty(source)) {
            return campId;
        }
        String[] strings = source.split("/");
        LogManager.debug(TAG, "getCampId: " + ArrayUtils.toString(strings));
        if (ArrayUtils.isEmpty(strings)) {
            return campId;
        }
        for (int i = 0; i < strings.length; i++) {
            LogManager.info(TAG, "getCampId: ...");
            if (str1.equals(strings[i]) && ArrayUtils.isSafeIndex(strings, i + 1)) {
                campId = strings[i + 1];
                break;
            }
        }
        return campId;
    }

    public static List<String> getStrContainData(String oldStr, String str1, String str2) {
        List<String> field = new ArrayList<String>();
        // str1 and str2 are used as regex text without escaping, and the reluctant (.*?) takes the
        // shortest text between them; since . does not cross line breaks here, pairs spanning
        // lines are not found. Captures that still contain str1 or str2 are dropped. Example:
        // "<a>x</a><a>y</a>" with "<a>" and "</a>" gives [x, y].
        Pattern pe = Pattern.compile(str1 + "(.*?)" + str2);
        Matcher matcher = pe.matcher(oldStr);
        while (matcher.find()) {
            String newData = matcher.group(1);
            if (!newData.contains(str1) && !newData.contains(str2)) {
                field.add(newData);
            }
        }
        return field;
    }

    /**
     * removeExtName
     *
     * @param s String
     * @return fullPath with out . ext
     */
    public static String removeExtName(String s) {
        if (isEmpty(s)) {
            return EMPTY;
        }
        // Cuts at the last dot in the string: "a.tar.gz" becomes "a.tar", and a name with no dot
        // is returned whole.
        int endIndex = s.lastIndexOf(".");
        if (endIndex != -1) {
            return s.substring(0, endIndex);
        }
        return s;
    }

    /**
     * Null-safe substring: a null string gives "", and the indexes are clamped to the string.
     *
     * @param s String
     * @param beginIndex first index, inclusive
     * @param endIndex last index, exclusive
     * @return the part of s between the indexes, or "" when there is none
     */
    public static String substring(String s, int beginIndex, int endIndex) {
        if (s == null) {
            return EMPTY;
        }
        // Indexes are clamped, not checked: substring("abc", -2, 10) takes 0 to 3 and returns
        // "abc", and an empty or reversed range gives EMPTY.
        int begin = Math.max(beginIndex, 0);
        int end = Math.min(endIndex, s.length());
        return begin >= end ? EMPTY : s.substring(begin, end);
    }

    /**
     * split 特殊符号
     *
     * @param str String
     * @param splitStr String 分隔符（正则表达式）
     * @return String
     */
    public static String[] split(String str, String splitStr) {
        if (isEmpty(str) || isEmpty(splitStr)) {
            return new String[0];
        }

        // The contains test is literal; when splitStr does not occur as plain text the whole
        // string comes back as one element without running the regex. Otherwise String.split drops
        // trailing empty parts, so "a,b,," gives [a, b].
        if (!str.contains(splitStr)) {
            return new String[]{str};
        }

        return str.split(splitStr);
    }

    /**
     * splitString 按分隔符拆分后取第 pos 个子串
     *
     * @param string String
     * @param splitChar String
     * @param pos int
     * @return String
     */
    public static String splitString(String string, String splitChar, int pos) {
        // Returns "" for null or empty input; when splitChar is absent only pos 0 yields the whole
        // string and any other pos gives "". Otherwise the element is looked up through
        // ArrayUtils.findStringInArr.
        String result = "";
        if (isEmpty(string)) {
            return result;
        }

        if (string.contains(splitChar)) {
            String[] split = string.split(splitChar);
            result = ArrayUtils.findStringInArr(split, pos);
        } else if (pos == 0) {
            return string;
        }
        return result;
    }

    /**
     * replaceBlank
     *
     * @param str String
     * @return String
     */
    public static String replaceBlank(String str) {
        String dest = null;
        if (str != null) {
            // The literal "\\n" is the two characters backslash and n, so escaped newlines in the
            // text become real line feeds; null returns null.
            String blank = "\\n";
            dest = str.replace(blank, "\n");
        }
        return dest;
    }

    // 空行及以下行为空格的行
    public static String replaceLineBlanks(String content) {
        String dest = "";
        if (content != null) {
            // Matches a line break followed by one or more lines that are empty or whitespace-only
            // and replaces the whole run with one CRLF; a single line break is left alone.
            // Example: "a\n\n  \nb" becomes "a\r\nb". Null gives "".
            String regEx = "(\r?\n(\\s*\r?\n)+)";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(content);
            dest = m.replaceAll("\r\n");
        }
        return dest;
    }

    /**
     * 去掉特殊字符：[、]、<em>、</em>，替换为空
     *
     * @param source String
     */
    public static String replaceSpecialSymbol(String source) {
        if (source == null) {
            return "";
        }
        String newSource = source;
        newSource = XmlFormatUtils.replaceString(newSource, "\\[", "");
        newSource = XmlFormatUtils.replaceString(newSource, "]", "");
        newSource = XmlFormatUtils.replaceString(newSource, MATCH_START, "");
        newSource = XmlFormatUtils.replaceString(newSource, MATCH_END, "");
        return newSource;
    }

    /**
     * 将数字（0-12）转换为中文
     *
     * @param pic int
     * @return String
     */
    public static String numCn(int pic) {
        // Maps 0 to 12 to their Chinese numerals by indexing NUM_CN; values above 12 give EMPTY.
        if (pic <= NUM_12) {
            return NUM_CN[pic];
        } else {
            return StringUtils.EMPTY;
        }
    }

    /**
     * 截取字符串，最多保留 maxReturnBit 个字符
     *
     * @param originalStr String
     * @param maxReturnBit int
     * @return String
     */
    public static String getMaxString(String originalStr, int maxReturnBit) {
        // Counts UTF-16 chars, not bytes; null or a negative limit returns the input unchanged.
        // Example: ("abcdef", 3) gives "abc".
        if (originalStr != null && maxReturnBit >= 0 && originalStr.length() > maxReturnBit) {
            originalStr = originalStr.substring(0, maxReturnBit);
        }
        return originalStr;
    }

    /**
     * 将String数组各部分依次拼接
     *
     * @param str String[]
     * @return String
     */
    public static String convertToString(String[] str) {
        if (str == null || str.length == 0) {
            return "";
        } else {
            StringBuilder sB = new StringBuilder();
            // Joins with no separator; StringBuilder appends a null element as "null".
            for (String subStr : str) {
                sB.append(subStr);
            }
            return sB.toString();
        }
    }

    /**
     * 字节数组转十六进制字符串
     */
    public static String byte2HexStr(byte[] b) {
        StringBuilder sb = new StringBuilder();
        if (null != b && b.length > 0) {
            for (int i = 0; i < b.length; i++) {
                // Masking with 0xFF turns a negative byte into 0–255, and the padding 0 gives each
                // byte exactly two lower-case hex digits: {-1, 10} becomes "ff0a". Null or empty
                // input returns null, not "".
                String stmp = Integer.toHexString(b[i] & 0xFF);
                if (stmp.length() < 2) {
                    sb.append(0);
                }
                sb.append(stmp);
            }
        } else {
            return null;
        }
        return sb.toString();
    }

    /**
     * 判断字符串的前缀，考虑str1传null的情况
     *
     * @param str1
     * @param str2
     * @return
     */
    public static boolean startsWith(String str1, String str2) {
        // Either argument null gives false instead of throwing.
        return str1 != null && str2 != null && str1.startsWith(str2);
    }

    /**
     * 获取末尾字符，如果是某个字符，就去掉，然后返回，否则直接还是原字符
     *
     * @param str1
     * @param str2
     * @return
     */
    public static String getMatchString(String str1, String str2) {
        if (isEmpty(str1)) {
            return EMPTY;
        }
        // Only the last char is compared, so a str2 longer than one char never matches and str1
        // comes back whole. Example: ("a,b,", ",") gives "a,b".
        String tail = str1.substring(str1.length() - 1); // 获取末尾的某个字符串
        return (str2.equals(tail) ? str1.substring(0, str1.length() - 1) : str1);
    }

    /**
     * trimAndmatches
     *
     * @param str String
     * @param regEx String
     * @return boolean
     */
    public static boolean trimAndmatches(String str, String regEx) {
        // String.matches needs the whole trimmed string to match regEx, not just a part of it;
        // null on either side gives false.
        if (str == null || regEx == null) {
            return false;
        }
        String newStr = str.trim();
        return newStr.matches(regEx);
    }

    /**
     * matches
     *
     * @param str String
     * @param regEx String
     * @return boolean
     */
    public static boolean matches(String str, String regEx) {
        if (str == null || regEx == null) {
            return false;
        }
        // Same whole-string rule without trimming; the pattern is compiled again on each call.
        return str.matches(regEx);
    }

    /**
     * equalsIfBlank
     *
     * @param str1 String
     * @param str2 String
     * @return boolean
     */
    public static boolean equalsIfBlank(String str1, String str2) {
        // Null and "" count as equal to each other; if only str1 is empty the result is false.
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            return true;
        }

        if (!TextUtils.isEmpty(str1)) {
            return str1.equals(str2);
        }

        return false;
    }

    /**
     * equalsIfEmpty
     *
     * @param str1 String
     * @param str2 String
     * @return boolean
     */
    public static boolean equalsIfEmpty(String str1, String str2) {
        // An empty or null str2 acts as a wildcard and gives true whatever str1 is; otherwise str1
        // must be non-empty and equal to it.
        if (TextUtils.isEmpty(str2)) {
            return true;
        }

        if (!TextUtils.isEmpty(str1)) {
            return str1.equals(str2);
        }

        return false;
    }

    /**
     * Falls back to defer when str is empty, and to "" when defer is empty too, so the result is
     * never null.
     */
    public static String nonNull(String str, String defer) {
        String bstr = StringUtils.isEmpty(str) ? defer : str;
        return StringUtils.isEmpty(bstr) ? "" : bstr;
    }

    /**
     * matcherSearchTitle
     *
     * @param color int
     * @param title 标题
     * @param key String
     */
    public static SpannableString matcherSearchTitle(int color, String title, String key) {
        if (isEmpty(title)) {
            return new SpannableString(EMPTY);
        }
        if (isEmpty(key)) {
            return new SpannableString(title);
        }
        SpannableString spannableString = new SpannableString(title);
        // Key and title are both escaped, so the contains test compares escaped forms. The escaped
        // key, compiled as a pattern, matches the plain key text in the unescaped spannableString:
        // "a.b" becomes the pattern a\.b, which matches only a literal "a.b".
        key = escapeExprSpecialWord(key);
        title = escapeExprSpecialWord(title);
        if (!title.contains(key) || TextUtils.isEmpty(key)) {
            return spannableString;
        }

        try {
            // Each match gets a new ForegroundColorSpan, because setting one span object again
            // moves it instead of adding a second range.
            Pattern pattern = Pattern.compile(key);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // Spans set before the failure stay on the returned string.
            LogManager.error(TAG, "matcherSearchTitle:" + String.valueOf(e.getMessage()));
        }
        return spannableString;
    }

    /**
     * 搜索高亮
     *
     * @param color int
     * @param title 标题
     * @param keys List<String>
     */
    public static SpannableString matcherSearchTitle(int color, String title, List<String> keys) {
        // Keys are applied in list order to the same SpannableString, so spans from different keys
        // can overlap. An empty title gives an empty SpannableString, and an empty list gives the
        // plain title.
        if (isEmpty(title)) {
            return new SpannableString(EMPTY);
        }
        if (ArrayUtils.isEmpty(keys)) {
            return new SpannableString(title);
        }
        SpannableString spannableString = new SpannableString(title);
        for (String key : keys) {
            // The contains check is literal, and the key is quoted so the pattern also matches it
            // literally. An exception is caught below, and only that key is
            // skipped.
            if (!title.contains(key) || TextUtils.isEmpty(key)) {
                continue;
            }
            try {
                Pattern pattern = Pattern.compile(Pattern.quote(key));
                Matcher matcher = pattern.matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                LogManager.error(TAG, "matcherSearchTitle:" + String.valueOf(e.getMessage()));
            }
        }
        return spannableString;
    }

    /**
     * 获取第num次与key匹配的位置
     *
     * @param originalStr
     * @param key
     * @param num
     * @return
     */
    public static int getFromIndex(String originalStr, String key, int num) {
        // Returns the start index of the num-th non-overlapping match of key, read as a regex. It
        // gives -1 when there are fewer matches, num is below 1, or an input is empty. Example:
        // "a" in "banana" with num 2 gives 3.
        int countArrayBracket = 0;
        if (!isEmpty(originalStr) && !isEmpty(key) && num >= 1) {
            Pattern p = Pattern.compile(key);
            Matcher matcherArrayBracket = p.matcher(originalStr);
            while (matcherArrayBracket.find()) {
                countArrayBracket++;
                if (countArrayBracket == num) {
                    break;
                }
            }
            // The count check is needed: if the loop ends without a break, the matcher has no
            // current match and start() would throw.
            return countArrayBracket == num ? matcherArrayBracket.start() : -1;
        }
        return -1;
    }

    /**
     * 按分隔符将字符串解析为 ArrayList<String>
     *
     * @param rule_xsStr String
     * @param Symbol String 分隔符（正则表达式）
     * @return ArrayList<String>
     */
    public static ArrayList<String> getArray(String rule_xsStr, String Symbol) {
        // Always returns a new mutable list, empty for empty input; Symbol is a regex, and a split
        // that yields a single empty element is treated as no data. Example: "a,b,," with ","
        // gives [a, b].
        ArrayList<String> rule_xs = new ArrayList<>();
        if (TextUtils.isEmpty(rule_xsStr) || TextUtils.isEmpty(Symbol)) {
            return rule_xs;
        }
        String[] rule_xs_arrays = rule_xsStr.split(Symbol);
        if (rule_xs_arrays.length == 1 && TextUtils.isEmpty(rule_xs_arrays[0])) {
            return rule_xs;
        }
        Collections.addAll(rule_xs, rule_xs_arrays);
        return rule_xs;
    }

    /**
     * 搜索高亮
     *
     * @param tv TextView
     * @param string String
     * @param matcherSearchTitle String 搜索词
     * @param color int
     */
    public static void highLighter(TextView tv, String string, String matcherSearchTitle, int color) {
        if (tv != null) {
            SpannableString spannableString = new SpannableString(string);
            // LITERAL makes regex characters in the term match as plain text; CASE_INSENSITIVE
            // then folds ASCII letters only, since UNICODE_CASE is not set. Only the first match
            // is coloured, and nothing happens when tv is null.
            Pattern p = Pattern.compile(matcherSearchTitle, Pattern.CASE_INSENSITIVE | Pattern.LITERAL | Pattern.DOTALL);
            Matcher matcher = p.matcher(spannableString);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(spannableString);
        }
    }

    /**
     * null 转为空字符串，不做 trim
     *
     * @param str String
     * @return String
     */
    public static String emptyIfBlankNoTrim(String str) {
        // Only null is replaced; whitespace is kept, unlike emptyIfBlank.
        if (str == null) {
            return "";
        } else {
            return str;
        }

    }

    /**
     * Null becomes ""; other input is trimmed, so whitespace-only input also ends up "", the same
     * result as trim.
     */
    public static String emptyIfBlank(String str) {
        if (str == null) {
            return "";
        } else {
            return str.trim();
        }
    }
}
