/*
 * Reads pay and rights information from a song item. Content songs take their values from the
 * song's extra info, and other items get a derived value.
 */
package com.huawei.hms.mediacenter.musicbase.rights;

import com.huawei.hms.mediacenter.data.bean.ItemBean;
import com.huawei.hms.mediacenter.utils.SongUtils;

public class VipRightsUtils {
    public static final String TAG = "VipRightsUtils";

    public static String getContentRightsInfo(ItemBean itemBean) {
        return SongUtils.isContentSong(itemBean) ? itemBean.getSongExInfo().getContentRightsInfo() : "";
    }

    public static String getSongPayType(ItemBean itemBean) {
        if (itemBean == null) {
            return "";
        }
        // Content songs use the pay type stored in their extra info. Otherwise "PAY" is returned
        // only for a radio book marked as paid, and everything else is "FREE".
        return SongUtils.isContentSong(itemBean) ? itemBean.getSongExInfo().getSongPayType() : (!SongUtils.isContentRadioBook(itemBean) || !itemBean.isPaySong()) ? "FREE" : "PAY";
    }
}
