/*
 * Maps a comparison type to a comparator. The type argument is ignored, and each call returns a
 * new LocalSongComp.
 */
package com.huawei.hms.mediacenter.components.sort;

import com.huawei.hms.mediacenter.components.sort.impl.LocalSongComp;

import java.util.Comparator;

/**
 * ComparatorFactory
 *
 */
public final class ComparatorFactory {

    /**
     * 根据比较类型获取比较器
     */
    public static Comparator<?> getComparator(final CompTypeEnum type) {
        return new LocalSongComp();
    }

    /**
     * 比较类型
     */
    public enum CompTypeEnum {

        TYPE_LOCAL_SONG
    }
}
