/*
 * Name and pinyin accessors; SongBean returns its song name and pinyin name through them.
 */
package com.huawei.hms.mediacenter.data.bean;

public interface Sortable {
    String getName();

    String getPinyin();
}
