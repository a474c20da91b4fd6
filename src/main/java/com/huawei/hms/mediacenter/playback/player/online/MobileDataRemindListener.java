package com.huawei.hms.mediacenter.playback.player.online;

/**
 * 移动网络播放提示框
 */
public interface MobileDataRemindListener {
    /**
     * 点击继续播放
     */
    void onContinue();

    /**
     * 点击取消播放
     */
    void onCancel();
}
