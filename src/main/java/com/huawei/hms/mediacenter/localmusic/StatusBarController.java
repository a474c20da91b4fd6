/*
 * Keeps the playback service in the foreground with a media notification showing the current song,
 * artist, cover art and previous, play/pause and next buttons. The notification comes from an
 * externally supplied IWiseAudioNotificationFactory when one is set, and otherwise from a default
 * NotificationCompat MediaStyle builder. Both paths post through startForeground under the same
 * id, so each post replaces the last one. createRemoteView and the refresh handler first show a
 * bare notification if none is flagged, then load the cover bitmap on a background task and post
 * again. cancleNotification advances cancelCount so that bitmap results arriving after a cancel
 * are dropped.
 */
package com.huawei.hms.mediacenter.localmusic;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import app.logging.LogManager;

import com.huawei.hms.api.config.IWiseAudioNotificationFactory;
import com.huawei.hms.api.config.NotificationConfig;
import com.huawei.hms.audiokit.player.manager.service.MediaPlaybackSDKService;
import com.huawei.hms.common.components.glide.GlideHelper;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.common.utils.MusicStringUtils;
import com.huawei.hms.common.utils.ResUtils;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mediacenter.data.bean.ItemBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.controller.MusicUtils;
import com.huawei.hms.mediacenter.utils.NotificationUtils;

/**
 * This class handles the Status Bar for the music service. It is responsible to controller the show,
 * icon, text.
 */
public class StatusBarController {
    public static final String TAG = "StatusBarController";

    /**
     * Size and corner radius passed to GlideHelper.getBitmap when loading the cover image, in the
     * order radius, width, height.
     */
    public static final int BITMAP_WIDTH = 120;
    public static final int BITMAP_HEIGHT = 120;
    public static final int BITMAP_RADIUS = 24;
    public static final int REFRESH_ICON = 10000; // 刷新icon的消息

    /**
     * Notification id used by every startForeground call here, so a later post updates the shown
     * notification instead of adding another.
     */
    public static final int PLAYBACKSERVICE_STATUS = 1;
    public Service mService;
    /**
     * Set after the default builder posts and by createRemoteView, and cleared by
     * cancleNotification. refreshStatusbar rebuilds only while it is true, and createNotification
     * skips the bare placeholder while it is true.
     */
    public boolean hasNotification = false;
    /**
     * When non-null, createCustomNotification asks this factory for the notification first and
     * falls back to the default builder only if the call throws RemoteException.
     */
    public IWiseAudioNotificationFactory mFactory = null;
    public MediaPlaybackServiceImpl serviceImpl;
    /**
     * Generation counter shared with background bitmap tasks. For example, a task submitted while
     * the value is 3 finds it is 4 if cancleNotification ran during the download, and then posts
     * nothing.
     */
    private volatile int cancelCount = 0;

    // 刷新icon的handler
    @SuppressLint("HandlerLeak") public final Handler mRefreshHandler;

    /**
     * constructor of StatusBarController.
     *
     * @param mediaPlaybackService service
     * @param serviceImpl MediaPlaybackServiceImpl
     * @param looper looper of the refresh handler
     */
    public StatusBarController(Service mediaPlaybackService,
                               MediaPlaybackServiceImpl serviceImpl, Looper looper) {
        mService = mediaPlaybackService;
        this.serviceImpl = serviceImpl;
        // Messages are handled on the supplied looper's thread, so refreshStatusbar runs there
        // rather than on the thread that queued the refresh.
        mRefreshHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == REFRESH_ICON) {
                    refreshStatusbar();
                }
            }
        };
    }

    private void createCustomNotification() {
        createCustomNotification(null, false);
    }

    @SuppressLint("CheckResult")
    private void createNotification() {
        if (!hasNotification) {
            // A notification is posted synchronously before the slow bitmap load, so the service
            // is in the foreground without waiting for the image.
            createCustomNotification(); // 建立空的通知栏
        }
        LogManager.info(TAG, "createNotification");
        // The song and the cancel generation are read on the calling thread, so the background
        // task works on the state as it was when the refresh was requested.
        final SongBean nowPlayingSong = MediaPlaybackServiceImpl.getInstance().getCurrentInfo();
        final int requestCancelCount = cancelCount;
        BackgroundTaskUtils.submit(new Runnable() {
            @Override
            public void run() {
                NotificationBean notificationBean = new NotificationBean();
                if (nowPlayingSong != null) {
                    String bigPicUrl = nowPlayingSong.getBigPic();
                    LogManager.debug(TAG, "bigPicUrl" + bigPicUrl);
                    // This blocking image load runs on the background task, off the handler's
                    // looper. It is skipped when nothing is playing, which leaves the bean without
                    // a bitmap.
                    Bitmap bitmapForPad = GlideHelper
                            .getBitmap(bigPicUrl, BITMAP_RADIUS, BITMAP_WIDTH, BITMAP_HEIGHT);
                    notificationBean.setBitmap(bitmapForPad);
                }
                // The task drops its result if a cancel happened after submission, so a late
                // download cannot bring back a notification the user removed.
                if (requestCancelCount != cancelCount) {
                    return;
                }
                createCustomNotification(notificationBean, false);
            }
        });
    }

    private void createCustomNotification(NotificationBean notificationBean, boolean loading) {
        LogManager.info(TAG, "createCustomNotification");
        if (mService == null) {
            return;
        }
        // While the service implementation is finishing, no notification is built here. Instead,
        // MediaPlaybackSDKService is started with the extra "foreground" set to true, and the
        // method returns.
        if (serviceImpl.isFinishing()) {
            Intent mediaIntent = new Intent(Environment.getApplicationContext(),
                MediaPlaybackSDKService.class);
            mediaIntent.putExtra("foreground", true);
            MusicUtils.mStartService(Environment.getApplicationContext(), mediaIntent);
            return;
        }

        final ComponentName component = new ComponentName(mService, MediaPlaybackSDKService.class);
        if (mFactory != null) {
            ItemBean itemBean = MediaPlaybackServiceImpl.getInstance().getCurrentInfo();
            // The factory receives the same three control intents as the default builder, plus
            // song, singer and bitmap when these are available.
            NotificationConfig.Builder config = new NotificationConfig.Builder()
                .setPrePendingIntent(getPrevPendingIntent(component))
                .setPlayPendingIntent(getPlayPendingIntent(component))
                .setNextPendingIntent(getNextPendingIntent(component));
            if (itemBean != null) {
                config.setSingerName(itemBean.getSinger()).setSongName(itemBean.getSongName());
            }
            if (notificationBean != null) {
                config.setBitmap(notificationBean.getBitmap());
            }
            try {
                Notification notification = (Notification) ObjectWrapper
                    .unwrap(mFactory.createNotification(config.build()));
                // This path returns before hasNotification is set. The flag is raised for it only
                // when the call came through createRemoteView.
                mService.startForeground(PLAYBACKSERVICE_STATUS, notification);
                LogManager.info(TAG, "Notification builder is passed in from outside.");
                return;
            } catch (RemoteException e) {
                LogManager.error(TAG, "createCustomNotification, RemoteException");
            }
        }
        // Reached when no factory is set or the factory call failed.
        final NotificationCompat.Builder builder = createDefaultNotificationBuilder(notificationBean);
        // Registers the channel named in the builder before build and post.
        NotificationUtils.addChannel("music_notify_channel_id_play", builder);
        Notification notification = builder.build();
        mService.startForeground(PLAYBACKSERVICE_STATUS, notification);
        hasNotification = true;
        LogManager.info(TAG, "createCustomNotification finished");
    }

    private NotificationCompat.Builder createDefaultNotificationBuilder(NotificationBean notificationBean) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(mService,
            "music_notify_channel_id_play");
        // The order of these three addAction calls fixes the action indexes 0, 1 and 2 that
        // setShowActionsInCompactView refers to.
        builder.addAction(android.R.drawable.ic_media_previous, "",
            getPrevPendingIntent(new ComponentName(mService, MediaPlaybackSDKService.class)));
        int playIcon = android.R.drawable.ic_media_play;
        // The icon reflects the state at build time: pause while playing, play otherwise. A state
        // change needs another refresh to update it.
        if (serviceImpl.isPlaying()) {
            playIcon = android.R.drawable.ic_media_pause;
        }
        builder.addAction(playIcon, "",
            getPlayPendingIntent(new ComponentName(mService, MediaPlaybackSDKService.class)));
        builder.addAction(android.R.drawable.ic_media_next, "",
            getNextPendingIntent(new ComponentName(mService, MediaPlaybackSDKService.class)));
        builder.setContentTitle(MediaPlaybackServiceImpl.getInstance().getTrackName());
        builder.setContentText(getArtistName());
        MediaStyle style = new MediaStyle();
        style.setMediaSession(serviceImpl.getMediaSessionToken());
        style.setShowActionsInCompactView(new int[] {0, 1, 2});
        builder.setStyle(style);
        builder.setDeleteIntent(getDeletePendingIntent());
        // Icon failures are only logged, and the builder is still returned, so the notification is
        // posted without the failed icon.
        try {
            builder.setSmallIcon(android.R.drawable.star_on);
            Bitmap bigIcon = null;
            if (notificationBean != null && notificationBean.getBitmap() != null) {
                bigIcon = notificationBean.getBitmap();
            } else {
                // Used when no cover was loaded, for example when nothing was playing or the
                // download produced no bitmap.
                bigIcon = ResUtils.getBitmap(android.R.drawable.star_big_on);
            }
            builder.setLargeIcon(bigIcon);
        } catch (RuntimeException e) {
            LogManager.error(TAG, "createDefaultNotificationBuilder, RuntimeException");
        } catch (Exception e) {
            LogManager.error(TAG, "createDefaultNotificationBuilder, set icon failed.");
        }
        return builder;
    }

    private PendingIntent getPlayPendingIntent(ComponentName ens) {
        final Intent intent = new Intent(
            "com.huawei.hms.mediacenter.musicservicecmd.statustogglepause");
        intent.setType("2");
        intent.setComponent(ens);
        try {
            // All service PendingIntents here use request code 0, but their actions differ, so
            // Android keeps them as separate PendingIntents.
            return PendingIntent.getService(mService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (NullPointerException e) {
            // A null result is passed straight on as the play action's intent.
            LogManager.error(TAG, "getPlayPendingIntent NullPointerException");
            return null;
        }
    }

    private PendingIntent getPrevPendingIntent(ComponentName ens) {
        final Intent intent = new Intent(
            "com.huawei.hms.mediacenter.musicservicecommand.previous");
        intent.setComponent(ens);
        return PendingIntent.getService(mService, 0, intent, 0);
    }

    private PendingIntent getNextPendingIntent(ComponentName ens) {
        final Intent intent = new Intent(
            "com.huawei.hms.mediacenter.musicservicecommand.next");
        intent.setType("2");
        intent.setComponent(ens);
        return PendingIntent.getService(mService, 0, intent, 0);
    }

    private PendingIntent getDeletePendingIntent() {
        final Intent intent = new Intent(mService, NotificationRemoveReceiver.class);
        intent.setAction("com.huawei.hms.mediacenter.notification_removed");
        // FLAG_CANCEL_CURRENT replaces any earlier delete intent instead of reusing it.
        return PendingIntent.getBroadcast(mService, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private String getArtistName() {
        String artist = MediaPlaybackServiceImpl.getInstance().getArtistName();
        // Empty or unknown artist names become an empty string, so no placeholder artist appears
        // in the content text.
        if (TextUtils.isEmpty(artist) || MusicStringUtils.isUnknown(artist)) {
            artist = "";
        }
        return artist;
    }

    /**
     * cancle the notification.
     */
    public void cancleNotification() {
        if (mService != null) {
            LogManager.info(TAG, "cancleNotification");
            // The counter is raised before stopForeground so that any bitmap task still running
            // sees the change and skips its post.
            cancelCount++;
            hasNotification = false;
            // Passing true also removes the notification along with leaving the foreground state.
            mService.stopForeground(true);
            NotificationUtils.cancleChannel("music_notify_channel_id_play");
        }
    }

    /**
     * 创建空的通知栏.
     */
    public void createEmptyNotification() {
        LogManager.info(TAG, "createEmptyNotification");
        createCustomNotification();
    }

    /**
     * create song loading progress.
     */
    public void createLoadingNotification() {
        LogManager.info(TAG, "createEmptyNotification");
        // The second argument does not change how createCustomNotification builds the
        // notification, so this posts the same bare notification as createEmptyNotification.
        createCustomNotification(null, true);
    }

    /**
     * refresh status bar view.
     */
    public void createRemoteView() {
        LogManager.info(TAG, " createRemoteView");
        if (mService == null) {
            LogManager.warn(TAG, " service is null ,return");
            return;
        }
        createNotification();
        // Set right away, although the cover-art post is still pending on the background task.
        hasNotification = true;
    }

    /**
     * get has add notification.
     *
     * @return if notification has added
     */
    public boolean isHasNotification() {
        return hasNotification;
    }

    private void refreshStatusbar() {
        if (mService != null) {  // 如果对应的Service还没有启动就不刷新了，避免额外更新
            if (hasNotification) {
                LogManager.info(TAG, " refreshStatusbarIcon");
                createRemoteView();
            }
        }
    }

    /**
     * add times to the handler.
     *
     * @param delay time
     */
    public void queueNextRefresh(long delay) {
        // Only one refresh is ever pending. For example, calling with 500 and then with 1000
        // leaves a single refresh 1000 ms after the second call.
        mRefreshHandler.removeMessages(REFRESH_ICON);
        final Message message = mRefreshHandler.obtainMessage(REFRESH_ICON);
        mRefreshHandler.sendMessageDelayed(message, delay);
    }

    /**
     * set custom notification.
     *
     * @param wiseAudioNotificationFactory factory.
     */
    public void setNotificationFactory(
        IWiseAudioNotificationFactory wiseAudioNotificationFactory) {
        this.mFactory = wiseAudioNotificationFactory;
    }

}
