package com.huawei.hms.mediacenter.playback.player.extendedplayer.ffmpeg;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;


/**
 * Encapsulating the bottom-layer FFVPlayer to provide interfaces.
 */
public interface HwVideoPlayer {

    /**
     * Obtaining the current buffer.
     *
     * @return Integer value indicating the buffer.
     */
    int getCurrentBuffer();

    /**
     * Obtaining the current playback position.
     *
     * @return long value indicating the playback position.
     */
    long getCurrentPosition();

    /**
     * Obtaining the media file duration.
     *
     * @return long value indicating the duration.
     */
    long getDuration();

    /**
     * Obtaining the video source height.
     *
     * @return source height.
     */
    int getVideoSourceHeight();

    /**
     * Obtaining the video source width.
     *
     * @return source width.
     */
    int getVideoSourceWidth();

    /**
     * Obtaining the playback status.
     *
     * @return <ul>
     * <li>true display playing status</li>
     * <li>false display non-playing status</li>
     * </ul>
     */
    boolean isPlaying();

    /**
     * Whether playback has been started.
     *
     * @return <ul>
     * <li>true started</li>
     * <li>false not started</li>
     * </ul>
     */
    boolean isStarted();

    /**
     * Pausing the playback.
     */
    void pause();

    /**
     * Preparing the data for playback.
     *
     * @throws IOException or IllegalStateException The initialized parameters when calling the function are not
     *         set completely.
     */
    void prepare() throws IOException, IllegalStateException;

    /**
     * Seeking the data at the given position.
     *
     * @param position the given position to seek to.
     */
    void seekTo(long position);

    /**
     * Set the data source to be played.
     *
     * @param context context.
     * @param uri global resource identifier.
     * @param filePath playback path.
     * @throws IOException IllegalArgumentException IllegalStateException
     */
    void setDataSource(Context context, Uri uri, String filePath)
        throws IOException, IllegalArgumentException, IllegalStateException;

    /**
     * Set the output Surface for an SurfaceView to carry this data stream.
     *
     * @param surfaceHolder holder of the Surface that set as the playback layer.
     * @throws IOException if the display cannot be set
     */
    void setDisplay(SurfaceHolder surfaceHolder) throws IOException;

    /**
     * Setting the playback rate.
     *
     * @param ratio The playback rate in thousandths, 1000 being normal speed.
     * @return <ul>
     * <li>true setting successful</li>
     * <li>false setting failed</li>
     * </ul>
     */
    boolean setPlayRate(int ratio);

    /**
     * Set the player callback listener.
     *
     * @param listener HwVideoPlayerListener Player callback interface.
     */
    void setPlayerListener(HwVideoPlayerListener listener);

    /**
     * Starting the play.
     */
    void start();

    /**
     * Stop the play.
     */
    void stop();

}
