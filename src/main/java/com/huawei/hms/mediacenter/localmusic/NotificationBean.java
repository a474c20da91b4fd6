package com.huawei.hms.mediacenter.localmusic;

import android.graphics.Bitmap;

/**
 * Notification构造类
 */
public class NotificationBean {

    /**
     * bitmap图标
     */
    public Bitmap bitmap;

    /**
     * 歌曲的喜爱状态
     */
    public boolean favoriteState;

    /**
     * NotificationBean的getter方法
     *
     * @return 返回图片
     */
    public Bitmap getBitmap() {
        // Fields are public, so these accessors are not the only way they are read or written.
        return bitmap;
    }

    /**
     * NotificationBean的getter方法
     *
     * @return 返回是否加入红心
     */
    public boolean isFavoriteState() {
        return favoriteState;
    }

    /**
     * NotificationBean的setter方法
     *
     * @param bitmap 图片
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * NotificationBean的setter方法
     *
     * @param favoriteState 是否加入红心
     */
    public void setFavoriteState(boolean favoriteState) {
        this.favoriteState = favoriteState;
    }
}
