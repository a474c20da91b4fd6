/*
 * Converts between SongBean and HwAudioPlayItem field by field, either one object at a time or as
 * lists; a null object maps to null, and list conversions keep order and size.
 */
package com.huawei.hms.wiseaudio;

import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.mediacenter.data.bean.SongBean;

import java.util.ArrayList;
import java.util.List;

/**
 * conversion class between SongBean and HwAudioPlayItem
 * wrapped for convenience
 */
public class ClassTransformUtils {
    /**
     * Only the starting capacity of the result lists; they grow past five as needed.
     */
    public static final int INITIAL_SIZE = 5;

    public static HwAudioPlayItem toPlayItem(SongBean bean) {
        if (bean == null) {
            return null;
        }
        HwAudioPlayItem item = new HwAudioPlayItem();

        item.setSmallImageURL(bean.getSmallImageURL());
        item.setMidImageURL(bean.getMidImageURL());
        item.setBigImageURL(bean.getBigImageURL());
        item.setSinger(bean.getSinger());
        item.setFilePath(bean.getFilesUrl());
        item.setAudioTitle(bean.getTitle());
        item.setAudioType(bean.getType());
        item.setContentType(bean.getMediaFileType());
        item.setDuration(bean.getDuration());
        item.setOnline(bean.getIsOnLine());
        item.setOnlinePath(bean.getOnlineUrl());
        // Play position is copied only in this direction; toSongBean does not set it back.
        item.setPlayPosition(bean.getPlayPositon());
        item.setAudioId(bean.getId());

        return item;
    }

    /**
     * play item list
     *
     * @param list songbeans.
     * @return play items converted from the song beans.
     */
    public static List<HwAudioPlayItem> toPlayItemList(List<SongBean> list) {
        // A null list throws NullPointerException at list.size(), and null elements become null
        // entries in the result.
        List<HwAudioPlayItem> rs = new ArrayList<>(INITIAL_SIZE);

        for (int i = 0; i < list.size(); i++) {
            rs.add(toPlayItem(list.get(i)));
        }

        return rs;
    }

    public static SongBean toSongBean(HwAudioPlayItem item) {
        if (item == null) {
            return null;
        }
        SongBean bean = new SongBean();

        // The singer fills both subTitle and singer, and the audio title fills both songName and
        // title, so a bean converted to an item and back has its subtitle replaced by the singer.
        bean.setSubTitle(item.getSinger());
        bean.setMidImageURL(item.getMidImageURL());
        bean.setBigImageURL(item.getBigImageURL());
        bean.setSmallImageURL(item.getSmallImageURL());
        bean.setSongName(item.getAudioTitle());
        bean.setSinger(item.getSinger());
        bean.setFilesUrl(item.getFilePath());
        bean.setTitle(item.getAudioTitle());
        bean.setType(item.getAudioType());
        bean.setMediaFileType(item.getContentType());
        // Narrowing cast: durations above Integer.MAX_VALUE wrap, e.g. 2147483648 becomes
        // -2147483648.
        bean.setDuration((int) item.getDuration());
        bean.setIsOnLine(item.getIsOnline());
        bean.setOnlineUrl(item.getOnlinePath());
        bean.setId(item.getAudioId());
        // The audio id serves as both id and content ID.
        bean.setContentID(item.getAudioId());

        return bean;
    }

    /**
     * song bean list
     *
     * @param list playitems
     * @return song beans converted from the play items.
     */
    public static List<SongBean> toSongBeanList(List<HwAudioPlayItem> list) {
        // Same rules as toPlayItemList: a null list throws, and null items become null entries.
        List<SongBean> rs = new ArrayList<>(INITIAL_SIZE);

        for (int i = 0; i < list.size(); i++) {
            rs.add(toSongBean(list.get(i)));
        }
        return rs;
    }
}
