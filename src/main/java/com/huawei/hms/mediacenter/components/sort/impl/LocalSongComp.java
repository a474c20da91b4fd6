/*
 * Supplies BaseComparator with the sort keys for ItemBean songs: the song name, and a pinyin key
 * that falls back to the song name.
 */
package com.huawei.hms.mediacenter.components.sort.impl;

import android.text.TextUtils;

import com.huawei.hms.common.components.sort.BaseComparator;
import com.huawei.hms.mediacenter.data.bean.ItemBean;

import java.io.Serializable;

/**
 * 本地歌曲的排序
 *
 */
public class LocalSongComp extends BaseComparator<ItemBean> implements Serializable {
    public static final long serialVersionUID = -5987667611623952275L;

    @Override
    public String getSortKey(ItemBean entity) {
        return entity.getSongName();
    }

    @Override
    public String getSortKeyPinYin(ItemBean entity) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so either case falls
        // back to the song name.
        if (TextUtils.isEmpty(entity.getPingyinName())) {
            return entity.getSongName();
        } else {
            return entity.getPingyinName();
        }
    }
}
