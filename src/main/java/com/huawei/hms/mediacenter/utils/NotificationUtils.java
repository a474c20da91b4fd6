/*
 * Registers notification channels on Android O and later and binds a NotificationCompat.Builder to
 * them; on older releases each method returns at once and the builder is left untouched.
 * addChannel delegates to createNotificationChannel with the name "Play", default importance, and
 * sound and vibration both off. createNotificationChannel also stores the NotificationManager it
 * looks up in a shared static field.
 */
package com.huawei.hms.mediacenter.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;

/*
通知栏工具类
*/
public class NotificationUtils {

    // 播放栏通知ID
    public static final String NOTIFY_CHANNEL_ID_PLAY = "music_notify_channel_id_play";
    // 多端互传
    public static final String NOTIFY_CHANNEL_ID_MULTI_PLAY = "music_notify_channel_id_multi_play";
    // 下载通知
    public static final String NOTIFY_CHANNEL_ID_DOWNLOAD = "music_notify_channel_id_download";
    // 更新插件通知
    public static final String NOTIFY_CHANNEL_ID_UPDATE_PLUGIN = "music_notify_channel_id_update_plugin";
    // 桌面歌词提示
    public static final String NOTIFY_CHANNEL_ID_DESKTOP_LYRIC = "music_notify_channel_id_desktop_lyric";
    // wear渠道
    public static final String NOTIFY_CHANNEL_ID_HEALTH_WEAR = "music_notify_channel_id_health_wear";
    // 截歌推送
    public static final String NOTIFY_CHANNEL_ID_CROP_SONG = "music_notify_channel_id_crop_song";

    public static final String TAG = "NotificationUtils";

    /**
     * Overwritten on every createNotificationChannel call on O and later, and null until the first
     * such call.
     */
    public static NotificationManager notificationManager;

    /**
     * addChannel
     *
     * @param channelId channelId
     * @param notifyEntry notifyEntry
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void addChannel(String channelId, NotificationCompat.Builder notifyEntry) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        LogManager.debug(TAG, "channelId" + channelId);
        // Whatever channelId is passed, the visible channel name is "Play".
        createNotificationChannel(channelId, "Play", NotificationManager.IMPORTANCE_DEFAULT, false, false, notifyEntry);
    }

    /**
     * cancleChannel
     *
     * @param channelId channelId
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void cancleChannel(String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        LogManager.info(TAG, "cancleChannel-");
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(String channelId, String channelName, int levelImportance,
            boolean enableSound,
            boolean enableVibrate, NotificationCompat.Builder notifyEntry) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(channelId, channelName, levelImportance);
        if (!enableVibrate) {
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
        }
        if (!enableSound) {
            // Passing null for both the sound and its audio attributes leaves the channel silent.
            channel.setSound(null, null);
        }

        notificationManager = (NotificationManager) (Environment.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        // If the system service is unavailable the channel is not created, but the builder below
        // still gets the channel id and group.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }

        // The channel id doubles as the group key, so notifications posted on one channel are
        // grouped together.
        notifyEntry.setChannelId(channelId);
        notifyEntry.setGroup(channelId);
    }
}
