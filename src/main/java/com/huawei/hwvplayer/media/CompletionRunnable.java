package com.huawei.hwvplayer.media;

import com.huawei.hms.mediacenter.playback.player.extendedplayer.ffmpeg.HwVideoPlayerListener;

/**
 * Completion put off by the audio delay: tells the server's listener, if it still has one.
 */
public class CompletionRunnable implements Runnable {
    public final FFVPlayerServer.EventHandler handler;

    public CompletionRunnable(FFVPlayerServer.EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        FFVPlayerServer server = FFVPlayerServer.EventHandler.getServer(handler);
        HwVideoPlayerListener listener = server.mProxyListener;
        if (listener != null) {
            listener.onCompletion(server);
        }
    }
}
