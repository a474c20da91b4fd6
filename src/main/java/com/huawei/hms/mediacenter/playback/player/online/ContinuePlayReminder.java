package com.huawei.hms.mediacenter.playback.player.online;

/**
 * 流量继续播放提示
 */
public interface ContinuePlayReminder {
    /**
     * 是否需要提示
     *
     * @return true 显示
     */
    boolean shouldRemind();

    /**
     * 显示提示信息
     *
     * @param listener 回调函数
     */
    void showRemind(MobileDataRemindListener listener);
}
