package com.huawei.hms.mediacenter.playback.player.extendedplayer.ffmpeg;

/**
 * Callbacks from an HwVideoPlayer (FFVPlayerServer) to its owner.
 */
public interface HwVideoPlayerListener {
    /**
     * While true, the player handles its events at once on the posting thread.
     */
    boolean isSyncPreparing();

    void onPrepared(HwVideoPlayer player);

    void onError(HwVideoPlayer player, int what, int extra);

    void onCompletion(HwVideoPlayer player);

    void onSeekComplete(HwVideoPlayer player, int position);

    void onBufferingStart(HwVideoPlayer player);

    void onBufferingEnd(HwVideoPlayer player);

    void onDownloadError(HwVideoPlayer player, String url);

    void onRealVideoStart(HwVideoPlayer player);

    void onStop(HwVideoPlayer player);

    void onVideoSizeChanged(HwVideoPlayer player, int width, int height);
}
