/*
 * Null-tolerant static helpers for arrays, lists, maps and SparseArrays. The isEmpty, sizeOf and
 * isSafeIndex overloads treat null as empty or zero, and most other methods call them first, so
 * those overloads decide the null behaviour for the rest. Lookups return null, -1 or "" instead of
 * throwing. Joining, merging and differencing build new containers, though a few methods hand back
 * one of their inputs unchanged.
 */
package com.huawei.hms.common.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import common.collection.SizedCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ArrayUtils {
    /**
     * Upper bound on collection size; isValid checks against the same value, written there as the
     * literal 10000.
     */
    public static final int MAX_LEN = 10000;

    /**
     * Callback that forEach runs on each list element, in list order.
     */
    public interface Command<D> {
        void onEach(D d);
    }

    /**
     * Predicate used by findItem and indexOf; it returns true for the element being searched for.
     */
    public interface Finder<T> {
        boolean equalsOf(T t);
    }

    public static boolean isEmpty(Object[] objArr) {
        return objArr == null || objArr.length == 0;
    }

    public static boolean isEmpty(byte[] bArr) {
        return bArr == null || bArr.length == 0;
    }

    public static boolean isEmpty(float[] fArr) {
        return fArr == null || fArr.length == 0;
    }

    public static boolean isEmpty(int[] iArr) {
        return iArr == null || iArr.length == 0;
    }

    public static boolean isEmpty(long[] jArr) {
        return jArr == null || jArr.length == 0;
    }

    public static boolean isEmpty(String[] strArr) {
        return strArr == null || strArr.length == 0;
    }

    public static int sizeOf(int[] iArr) {
        return iArr != null ? iArr.length : 0;
    }


    public static int sizeOf(byte[] bArr) {
        return bArr != null ? bArr.length : 0;
    }


    public static int sizeOf(long[] jArr) {
        return jArr != null ? jArr.length : 0;
    }

    /**
     * When either side is empty the other argument is returned as is, not copied, so two null
     * arguments give null. Otherwise a new array of the combined length is built.
     */
    public static int[] addIntElement(int[] iArr, int... iArr2) {
        if (isEmpty(iArr)) {
            return iArr2;
        }
        if (isEmpty(iArr2)) {
            return iArr;
        }
        int length = iArr.length + iArr2.length;
        int[] iArr3 = new int[length];
        // The added elements come first, followed by the original array.
        for (int i = 0; i < length; i++) {
            if (i < iArr2.length) {
                iArr3[i] = iArr2[i];
            } else {
                // Past the added part the index shifts back by iArr2.length; with iArr {1,2} and
                // iArr2 {9}, slot 1 takes iArr[0], giving {9,1,2}.
                iArr3[i] = iArr[i - iArr2.length];
            }
        }
        return iArr3;
    }

    /**
     * Always returns a new array, which is empty when both inputs are null or empty; ({"a"}, "b")
     * gives {"b","a"}, and null elements are kept.
     */
    public static String[] addStringElement(String[] strArr, String... strArr2) {
        ArrayList arrayList = new ArrayList();
        if (strArr2 != null && strArr2.length > 0) {
            Collections.addAll(arrayList, strArr2);
        }
        if (!(strArr == null || strArr.length <= 0 || strArr == null)) {
            Collections.addAll(arrayList, strArr);
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * The outer array grows by one slot and strArr2 goes in the last one; arraycopy copies
     * references, so the inner arrays are shared with the input.
     */
    public static String[][] append(String[][] strArr, String[] strArr2) {
        if (strArr == null || strArr.length == 0) {
            return new String[][]{strArr2};
        }
        String[][] strArr3 = new String[(strArr.length + 1)][];
        System.arraycopy(strArr, 0, strArr3, 0, strArr.length);
        strArr3[strArr3.length - 1] = strArr2;
        return strArr3;
    }

    public static <T> ArrayList<T> asArrayList(T... tArr) {
        // The ArrayList constructor copies the elements, so changes to the returned list never
        // write through to tArr.
        return isEmpty(tArr) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(tArr));
    }

    /**
     * A null array gives null and an empty array gives "". The separator goes only between
     * elements: {"a","b"} with "," gives "a,b", and null elements come out as "null".
     */
    public static String bunch(String[] strArr, String str) {
        if (strArr == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            stringBuffer.append(i == 0 ? "" : str);
            stringBuffer.append(strArr[i]);
        }
        return stringBuffer.toString();
    }

    public static String bunch(String[] strArr, String str, String str2, String str3) {
        // When strArr is null the inner call returns null, which StringBuffer appends as "null",
        // so toString(null) gives "[null]".
        return new StringBuffer().append(str2).append(bunch(strArr, str)).append(str3).toString();
    }

    /**
     * Zeroes the array in place and leaves its length unchanged.
     */
    public static void cleanBuffer(byte[] bArr) {
        if (bArr != null) {
            for (int i = 0; i < bArr.length; i++) {
                bArr[i] = 0;
            }
        }
    }

    public static boolean contains(String[] strArr, String str) {
        // A null or empty str returns false even if the array holds ""; calling equals on str
        // keeps null elements from throwing.
        if (!isEmpty(strArr) && !TextUtils.isEmpty(str)) {
            for (String str2 : strArr) {
                if (str.equals(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String[] copyOf(String[] strArr) {
        // A null input gives a new empty array rather than null; otherwise the result is a shallow
        // copy.
        return isEmpty(strArr) ? new String[0] : Arrays.copyOf(strArr, strArr.length);
    }

    public static byte[] copyOf(byte[] bArr) {
        return isEmpty(bArr) ? createEmpty() : Arrays.copyOf(bArr, bArr.length);
    }

    public static byte[] createEmpty() {
        return new byte[0];
    }

    /**
     * Returns the first match in iteration order. A null result means an empty list, no match, or
     * a matching null element.
     */
    public static <T> T findItem(List<T> list, Finder<T> finder) {
        if (isEmpty(list)) {
            return null;
        }
        for (T t : list) {
            if (finder.equalsOf(t)) {
                return t;
            }
        }
        return null;
    }

    public static String findStringInArr(String[] strArr, int i) {
        // Returns "" for a null array or a bad index, but a null element at a valid index is still
        // returned as null.
        return isSafeIndex(strArr, i) ? strArr[i] : "";
    }


    public static String findStringInList(List<String> list, int i) {
        return isSafeIndex(list, i) ? list.get(i) : "";
    }

    public static <T> void forEach(List<T> list, Command<T> command) {
        if (!isEmpty(list)) {
            for (T t : list) {
                command.onEach(t);
            }
        }
    }

    /**
     * Returns the elements of list2 that are not in list, keeping duplicates: list {1,2} and list2
     * {2,3,3} give {3,3}. When list is empty, list2 itself is returned, possibly null.
     */
    public static List<Long> getDifference(List<Long> list, List<Long> list2) {
        ArrayList arrayList = new ArrayList();
        if (isEmpty(list)) {
            return list2;
        }
        if (isEmpty(list2)) {
            return arrayList;
        }
        for (Long l : list2) {
            if (!list.contains(l)) {
                arrayList.add(l);
            }
        }
        return arrayList;
    }

    public static <T> T getItem(T[] tArr, int i) {
        // sizeOf gives 0 for a null array, so every index fails this check and null is returned.
        if (i < 0 || i >= sizeOf(tArr)) {
            return null;
        }
        return tArr[i];
    }

    public static <T> T getItem(List<T> list, int i) {
        if (i < 0 || i >= sizeOf(list)) {
            return null;
        }
        return list.get(i);
    }

    public static <T> T getLast(List<?> list) {
        if (isEmpty(list)) {
            return null;
        }
        // The cast is unchecked; if T does not match the element type, the ClassCastException
        // surfaces where the caller uses the result.
        return (T) list.get(list.size() - 1);
    }

    /**
     * Returns the index of the first element the finder accepts, or -1 when the list is empty or
     * nothing matches.
     */
    public static <T> int indexOf(List<T> list, Finder<T> finder) {
        if (isEmpty(list)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (finder.equalsOf(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same rules as contains for arrays: a null or empty str never matches.
     */
    public static boolean isContains(List<String> list, String str) {
        if (!isEmpty(list) && !TextUtils.isEmpty(str)) {
            for (String str2 : list) {
                if (str.equals(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isContains(List<Long> list, long j) {
        if (isEmpty(list)) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).longValue() == j) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(SparseArray sparseArray) {
        return sparseArray == null || sparseArray.size() == 0;
    }

    public static boolean isEmpty(SizedCollection sizedCollection) {
        return sizedCollection == null || sizedCollection.size() == 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEquals(List<T> list, List<T> list2) {
        if (list == null && list2 == null) {
            return true;
        }
        if (list == null || list2 == null) {
            return false;
        }
        int size = list.size();
        if (size != list2.size()) {
            return false;
        }
        // Elements are compared pairwise in order, so order matters: {1,2} and {2,1} are not
        // equal.
        for (int i = 0; i < size; i++) {
            if (!list.get(i).equals(list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFindInArr(long[] jArr, long j) {
        if (isEmpty(jArr)) {
            return false;
        }
        for (int i = 0; i < jArr.length; i++) {
            if (jArr[i] == j) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSafeIndex(int[] iArr, int i) {
        // True only for an index inside a non-empty array, so any index into a null or empty array
        // fails.
        return !isEmpty(iArr) && i >= 0 && i < iArr.length;
    }

    public static <T> boolean isSafeIndex(T[] tArr, int i) {
        return !isEmpty(tArr) && i >= 0 && i < tArr.length;
    }

    public static boolean isSafeIndex(Collection<?> collection, int i) {
        return !isEmpty(collection) && i >= 0 && i < collection.size();
    }

    public static boolean isSafeSize(int[] iArr, int i) {
        // True only when i equals the exact length of a non-empty container, so size 0 is always
        // rejected.
        return !isEmpty(iArr) && i == iArr.length;
    }

    public static boolean isSafeSize(Collection collection, int i) {
        return !isEmpty(collection) && i == collection.size();
    }

    public static boolean isValid(Collection<?> collection) {
        // Needs at least one and at most 10000 elements.
        return !isEmpty(collection) && collection.size() <= 10000;
    }

    /**
     * Always returns a new list. When both lists exist, all of list is kept, duplicates included,
     * and then each item of list2 not already present is added. With list {"a","a"} and list2
     * {"a","b"} the result is {"a","a","b"}. Null or empty strings in list2 are always added,
     * because isContains never matches them.
     */
    public static List<String> mergeList(List<String> list, List<String> list2) {
        ArrayList arrayList = new ArrayList();
        if (list != null && list2 == null) {
            arrayList.addAll(list);
        }
        if (list == null && list2 != null) {
            arrayList.addAll(list2);
        }
        if (list != null && list2 != null) {
            arrayList.addAll(list);
            for (String str : list2) {
                if (!isContains(arrayList, str)) {
                    arrayList.add(str);
                }
            }
        }
        return arrayList;
    }

    public static <T> List<T> nonNullList(List<T> list) {
        // For null this returns the shared immutable empty list, so adding to the result throws
        // UnsupportedOperationException.
        return list == null ? Collections.emptyList() : list;
    }

    public static int sizeOf(Collection<?> collection) {
        if (isEmpty(collection)) {
            return 0;
        }
        return collection.size();
    }

    public static <T> int sizeOf(T[] tArr) {
        return tArr != null ? tArr.length : 0;
    }

    public static String toString(String[] strArr) {
        return bunch(strArr, ", ", "[", "]");
    }

    public static long[] tolong(List<Long> list) {
        // A null or empty list gives a length-0 array; otherwise each element is unboxed in order.
        if (isEmpty(list)) {
            return new long[0];
        }
        int size = list.size();
        long[] jArr = new long[size];
        for (int i = 0; i < size; i++) {
            jArr[i] = list.get(i).longValue();
        }
        return jArr;
    }

    public static String bunch(List<?> list, String str) {
        // Unlike the array version, which gives "" for an empty array, this one returns null for
        // an empty list as well as a null one.
        if (isEmpty(list)) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        int size = list.size();
        int i = 0;
        while (i < size) {
            stringBuffer.append(i == 0 ? "" : str);
            stringBuffer.append(list.get(i));
            i++;
        }
        return stringBuffer.toString();
    }


}
