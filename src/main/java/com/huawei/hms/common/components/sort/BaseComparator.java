/*
 * Orders items by text keys that subclasses supply, with null items and empty keys first. compare
 * handles null items, and coreCompare picks a strategy by locale. In a CN country or for English
 * it compares pinyin keys, putting keys that start with a letter first and ignoring case.
 * Elsewhere it compares plain sort keys with a Collator for the default locale.
 */
package com.huawei.hms.common.components.sort;

import com.huawei.hms.common.utils.LanguageUtils;
import com.huawei.hms.common.utils.StringUtils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public abstract class BaseComparator<T> implements Comparator<T> {
    public static final int ASC_EQUAL = 0;
    public static final int ASC_LESS = -1;
    public static final int ASC_MORE = 1;

    /**
     * Example on the pinyin path: "abc" vs "3x" gives -1, because only the first starts with a
     * letter. "Bob" vs "alice" gives 1 from compareToIgnoreCase, since 'b' is after 'a'.
     */
    private int coreCompare(T t, T t2) {
        int i2;
        if (LanguageUtils.isCNCountry() || LanguageUtils.isEnLanguage()) {
            String sortKeyPinYin = getSortKeyPinYin(t);
            String sortKeyPinYin2 = getSortKeyPinYin(t2);
            Integer integer = getInteger(sortKeyPinYin, sortKeyPinYin2);
            if (integer != null) {
                return integer.intValue();
            }
            // charAt(0) is reached only when getInteger returned null, that is, when
            // StringUtils.isEmpty judged both keys non-empty.
            char charAt = sortKeyPinYin.charAt(0);
            char charAt2 = sortKeyPinYin2.charAt(0);
            boolean isLetter = Character.isLetter(charAt);
            boolean isLetter2 = Character.isLetter(charAt2);
            if (isLetter && !isLetter2) {
                return ASC_LESS;
            }
            // Reached when both keys start with a letter or neither does; the else case (only the
            // second starts with a letter) returns 1. Any raw difference is normalised to -1, 0 or
            // 1.
            if (isLetter || !isLetter2) {
                i2 = sortKeyPinYin.compareToIgnoreCase(sortKeyPinYin2);
                if (i2 <= 0) {
                    return i2 < 0 ? ASC_LESS : ASC_EQUAL;
                }
                return 1;
            }
            return 1;
        }
        String sortKey = getSortKey(t);
        String sortKey2 = getSortKey(t2);
        if (StringUtils.isEmpty(sortKey) && StringUtils.isEmpty(sortKey2)) {
            return ASC_EQUAL;
        }
        if (StringUtils.isEmpty(sortKey) && !StringUtils.isEmpty(sortKey2)) {
            return ASC_LESS;
        }
        // A new Collator is fetched on each call, so a change of default locale takes effect on
        // the next comparison.
        return (StringUtils.isEmpty(sortKey) || !StringUtils.isEmpty(sortKey2)) ? getComparator().compare(sortKey, sortKey2) : 1;
    }

    private Collator getComparator() {
        return Collator.getInstance(Locale.getDefault());
    }

    /**
     * Settles the empty cases: both empty gives 0, only the first empty gives -1, only the second
     * empty gives 1. It returns null when both have text, so the caller must go on comparing.
     */
    private Integer getInteger(String str, String str2) {
        if (StringUtils.isEmpty(str) && StringUtils.isEmpty(str2)) {
            return Integer.valueOf(ASC_EQUAL);
        }
        if (StringUtils.isEmpty(str) && !StringUtils.isEmpty(str2)) {
            return Integer.valueOf(ASC_LESS);
        }
        if (StringUtils.isEmpty(str) || !StringUtils.isEmpty(str2)) {
            return null;
        }
        return Integer.valueOf(ASC_MORE);
    }

    public abstract String getSortKey(T t);

    public abstract String getSortKeyPinYin(T t);

    /**
     * Null items sort ahead of non-null ones, and two nulls are equal.
     */
    @Override // java.util.Comparator
    public int compare(T t, T t2) {
        if (t == null && t2 == null) {
            return ASC_EQUAL;
        }
        return t == null ? ASC_LESS : t2 == null ? 1 : coreCompare(t, t2);
    }
}
