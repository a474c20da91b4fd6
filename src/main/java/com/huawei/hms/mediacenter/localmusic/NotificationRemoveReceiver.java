/*
 * Handles the notification-removed broadcast by starting MediaPlaybackSDKService with the pause
 * command action through MusicUtils.mStartService; any other action is ignored.
 */
package com.huawei.hms.mediacenter.localmusic;

import android.content.Context;
import android.content.Intent;

import app.logging.LogManager;

import com.huawei.hms.audiokit.player.manager.service.MediaPlaybackSDKService;
import com.huawei.hms.common.components.security.SafeBroadcastReceiver;
import com.huawei.hms.mediacenter.playback.controller.MusicUtils;

/**
 * 处理消息移除广播
 * 在通知被移除后，暂停播放
 */
public class NotificationRemoveReceiver extends SafeBroadcastReceiver {

    public static final String TAG = "NotificationRemoveReceiver";

    @Override
    public void onReceiveMsg(Context context, Intent intent) {
        // Comparing on the literal means a null action is simply not matched.
        if ("com.huawei.hms.mediacenter.notification_removed".equals(intent.getAction())) {
            LogManager.info(TAG, "Notification removed.");
            Intent serviceIntent = new Intent(context, MediaPlaybackSDKService.class);
            serviceIntent.setAction("com.huawei.hms.mediacenter.musicservicecommand.pause");
            MusicUtils.mStartService(context, serviceIntent);
        }
    }
}
