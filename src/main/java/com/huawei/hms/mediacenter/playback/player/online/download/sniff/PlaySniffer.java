/*
 * Checks on its own background thread whether a data source, either a path string or a
 * MediaDataSource from Android M on, yields a MIME type through MediaMetadataRetriever, and calls
 * SniffHandler.onCanPlay when it does. The constructor starts the thread. startSniff queues one
 * check, stopSniff cancels a queued one, and release cancels and then releases the retriever and
 * quits the thread on that same thread.
 */
package com.huawei.hms.mediacenter.playback.player.online.download.sniff;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import app.logging.LogManager;

public class PlaySniffer {

    public static final String TAG = "PlaySniffer";

    public HandlerThread thread = new HandlerThread("Sniff Thread");

    public Handler handler;

    public MediaMetadataRetriever retriever;

    public final SniffHandler sniffHandler;

    public Runnable runnable;

    public final Object dataSource;

    public PlaySniffer(SniffHandler sniffHandler, Object dataSource) {
        // The thread must be started before getLooper, which would otherwise return no looper for
        // the Handler.
        thread.start();
        handler = new Handler(thread.getLooper());
        retriever = new MediaMetadataRetriever();
        this.sniffHandler = sniffHandler;
        this.dataSource = dataSource;
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each startSniff runs this once; no retry is scheduled when canSniff is false or
                // no MIME type is found.
                if (PlaySniffer.this.sniffHandler.canSniff()) {
                    if (canRetrieve(retriever)) {
                        LogManager.info(TAG, "Try play!");
                        PlaySniffer.this.sniffHandler.onCanPlay();
                    }
                }
            }
        };
    }

    /**
     * Any other source type, or a MediaDataSource below Android M, counts as not playable.
     */
    private boolean canRetrieve(MediaMetadataRetriever mediaMetadataRetriever) {
        try {
            if (dataSource instanceof String) {
                LogManager.debug(TAG, "Use string path");
                mediaMetadataRetriever.setDataSource((String) dataSource);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && dataSource instanceof MediaDataSource) {
                LogManager.debug(TAG, "Use mediaDataSource path");
                mediaMetadataRetriever.setDataSource((MediaDataSource) dataSource);
            } else {
                LogManager.warn(TAG, "Wrong path!");
                return false;
            }
            String mime = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            LogManager.info(TAG, "mimeType:" + mime);
            // A readable MIME type is taken as enough to start playback.
            return mime == null ? false : true;
        } catch (Exception e) {
            LogManager.info(TAG, "PlaySniffer", e);
            return false;
        }
    }

    public void release() {
        LogManager.info(TAG, "Release");
        stopSniff();
        // Posting to the sniff thread keeps the release after any check already running there and
        // off the caller's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    retriever.release();
                } catch (java.io.IOException e) {
                    LogManager.info(TAG, "release", e);
                }
                thread.quit();
            }
        });
    }

    public void startSniff() {
        // Removing first keeps at most one pending check queued.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    public void stopSniff() {
        handler.removeCallbacks(runnable);
    }

    public interface SniffHandler {
        void onCanPlay();

        boolean canSniff();
    }

}
