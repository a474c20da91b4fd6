/*
 * Sorts a list in place with the comparator from ComparatorFactory and returns that same list.
 * Null input returns null, and the one-argument form uses TYPE_LOCAL_SONG.
 */
package com.huawei.hms.mediacenter.components.sort;

import app.logging.LogManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * SortProcessor
 *
 */
public final class SortProcessor {
    public static final String TAG = "SortProcessor";

    /**
     *  根据默认的排序类型进行排序
     */
    public static <T> List<T> sort(List<T> dataList) {
        return sort(dataList, ComparatorFactory.CompTypeEnum.TYPE_LOCAL_SONG);
    }

    /**
     * 根据指定的排序类型进行排序
     */
    public static <T> List<T> sort(List<T> dataList, ComparatorFactory.CompTypeEnum compTypeEnum) {
        if (dataList == null) {
            LogManager.warn(TAG, "sort dataList can not be null!");
            return null;
        }
        try {
            // The cast is unchecked, so a comparator that cannot handle the element type fails
            // only while sorting. That ClassCastException is logged, and the same list is still
            // returned.
            Collections.sort(dataList, (Comparator<? super T>) ComparatorFactory.getComparator(compTypeEnum));
        } catch (ClassCastException e) {
            LogManager.error(TAG, "not Support Comparator Type!", e);
        }

        return dataList;
    }
}
