/*
 * Stores the current play history in a fixed-name cache file; saving an empty list clears the
 * stored file and returns empty bytes instead of serializing.
 */
package com.huawei.hms.mediacenter.playback.queue;

import com.huawei.hms.common.components.cache.CacheFile;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.mediacenter.data.bean.SongBean;

import java.util.List;

public class PlayHistoryFile extends CacheFile<List<SongBean>> {
    public PlayHistoryFile() {
        super("current_play_history.info");
    }

    @Override
    public byte[] save(List<SongBean> songs) {
        if (ArrayUtils.isEmpty(songs)) {
            clear();
            return new byte[0];
        }
        return super.save(songs);
    }
}
