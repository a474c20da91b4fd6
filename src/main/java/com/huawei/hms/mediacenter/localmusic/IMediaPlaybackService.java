/*
 * Declares the binder contract of the playback service, 106 methods, and the Stub and Proxy
 * classes that carry it between processes. A client passes the service's IBinder to
 * Stub.asInterface and gets the implementation itself in the same process, or else a Proxy. Each
 * Proxy method writes the interface token and its arguments into a pooled Parcel, sends them with
 * transact under the method's code and waits for the reply. In the service, Stub.onTransact checks
 * the token, reads the arguments in the same order, calls the subclass's method and writes a
 * success header plus the result.
 */
package com.huawei.hms.mediacenter.localmusic;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import com.huawei.hms.mediacenter.data.bean.ReportBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;

/**
 * Playback service interface reached through a binder; MediaPlaybackServiceStub implements it
 * and MusicUtils calls it. Methods and transaction codes follow the order of
 * MediaPlaybackServiceStub. Parcelable arguments and results travel behind an int presence flag
 * (0 means null), arrays as typed arrays, and the exception header precedes every result.
 */
public interface IMediaPlaybackService extends IInterface {
    /**
     * Code 1 (FIRST_CALL_TRANSACTION is 1); a null bean reaches the implementation as null, and
     * through a Proxy the caller returns only after the service side has finished and sent its
     * header.
     */
    void addNextPlay(SongBean songBean) throws RemoteException;

    /**
     * Code 2; same request as addNextPlay, but the reply adds an int that the proxy turns into
     * this boolean, any nonzero value counting as true.
     */
    boolean addNextPlayWithResult(SongBean songBean) throws RemoteException;

    /**
     * Code 3; the array is written first and play after it as 1 or 0, so a null or empty array is
     * still a valid request.
     */
    boolean addUrltoPlayList(SongBean[] songBeans, boolean play) throws RemoteException;

    /**
     * Code 4; size travels as a separate int after the array and is not compared with the array
     * length on either side of the binder.
     */
    void addUrltoPlayListInPieces(SongBean[] songBeans, int size) throws RemoteException;

    /**
     * Code 5; despite the parameter name, whole SongBean objects are parceled, so each element is
     * sent in full rather than as an id.
     */
    void deleteSongs(SongBean[] deleteSongIds) throws RemoteException;

    /**
     * Code 6; the reply is the header followed by one long.
     */
    long duration() throws RemoteException;

    /**
     * Code 7; long result, sent the same way as duration.
     */
    long getAlbumId() throws RemoteException;

    /**
     * Code 8; a null name survives the trip, because writeString and readString both carry null.
     */
    String getAlbumName() throws RemoteException;

    /**
     * Code 9; long result.
     */
    long getArtistId() throws RemoteException;

    /**
     * Code 10; String result, null allowed.
     */
    String getArtistName() throws RemoteException;

    /**
     * Code 11; long result.
     */
    long getAudioId() throws RemoteException;

    /**
     * Code 12; unlike the id getters above, the result is an int, written with writeInt and read
     * with readInt.
     */
    int getAudioSessionId() throws RemoteException;

    /**
     * Code 13; int result.
     */
    int getBitRate() throws RemoteException;

    /**
     * Code 14; int result, passed through unchanged with no range check by the transport.
     */
    int getBufferPercentage() throws RemoteException;

    /**
     * Code 15; String result, null allowed.
     */
    String getCoverName() throws RemoteException;

    /**
     * Code 16; String result, null allowed.
     */
    String getCoverUrl() throws RemoteException;

    /**
     * Code 17; long result.
     */
    long getCurrentPlayPlaylistId() throws RemoteException;

    /**
     * Code 18; int result.
     */
    int getCurrentQuality() throws RemoteException;

    /**
     * Code 19; declared after getCurrentQuality, so its code comes from its position in the
     * interface and not from its name.
     */
    String getCurrentDMRName() throws RemoteException;

    /**
     * Code 20; boolean result sent as 1 or 0.
     */
    boolean getDolbyEffectOn() throws RemoteException;

    /**
     * Code 21; the array comes back through writeLongArray and createLongArray, so a null array
     * returns as null and an empty one as a zero-length array.
     */
    long[] getErrorIds() throws RemoteException;

    /**
     * Code 22; long result.
     */
    long getFileDuration() throws RemoteException;

    /**
     * Code 23; int result.
     */
    int getFrequency() throws RemoteException;

    /**
     * Code 24; boolean result.
     */
    boolean getHiresStatus() throws RemoteException;

    /**
     * Code 25; typed-array result; a null array and null elements are both kept by writeTypedArray
     * and createTypedArray.
     */
    SongBean[] getMusicIdOnly() throws RemoteException;

    /**
     * Code 26; from is written before to and read back in that order; since both are plain ints,
     * swapping either side's order would swap the bounds without any error.
     */
    SongBean[] getMusicInfos(int from, int to) throws RemoteException;

    /**
     * Code 27; the only method returning a NetSongInfo; a null result is sent as flag 0 and read
     * as null.
     */
    NetSongInfo getNetMusicInfo() throws RemoteException;

    /**
     * Code 28; SongBean array result, same encoding as getMusicIdOnly.
     */
    SongBean[] getNetMusicInfos() throws RemoteException;

    /**
     * Code 29; through a Proxy the caller gets a fresh SongBean built from the reply, while in the
     * same process asInterface hands back the implementation, so no copy is made and the returned
     * object is whatever it returns.
     */
    SongBean getNextBean() throws RemoteException;

    /**
     * Code 30; boolean result.
     */
    boolean getOneShot() throws RemoteException;

    /**
     * Code 31; String result, null allowed.
     */
    String getOnlinePlaylistId() throws RemoteException;

    /**
     * Code 32; String result, null allowed.
     */
    String getOnlinePlaylistType() throws RemoteException;

    /**
     * Code 33; String result, null allowed.
     */
    String getPath() throws RemoteException;

    /**
     * Code 34; int result.
     */
    int getPaySongStatus() throws RemoteException;

    /**
     * Code 35; the mode int is passed through untouched, here and in setPlayMode.
     */
    int getPlayMode() throws RemoteException;

    /**
     * Code 36; the only float getter, written with writeFloat and read with readFloat.
     */
    float getPlaySpeed() throws RemoteException;

    /**
     * Code 37; SongBean array result.
     */
    SongBean[] getPlayedQueue() throws RemoteException;

    /**
     * Code 38; int result.
     */
    int getPlaylistLength() throws RemoteException;

    /**
     * Code 39; SongBean result behind a presence flag, encoded like getNextBean.
     */
    SongBean getPrevBean() throws RemoteException;

    /**
     * Code 40; long array result, a null array kept as null.
     */
    long[] getQueue() throws RemoteException;

    /**
     * Code 41; int result.
     */
    int getQueuePosition() throws RemoteException;

    /**
     * Code 42; int result.
     */
    int getRepeatTime() throws RemoteException;

    /**
     * Code 43; SongBean result behind a presence flag.
     */
    SongBean getSongBean() throws RemoteException;

    /**
     * Code 44; the id goes out as a long, and a null result comes back as flag 0 alone.
     */
    SongBean getSongBeanFromId(long playId) throws RemoteException;

    /**
     * Code 45; String result, null allowed.
     */
    String getTrackName() throws RemoteException;

    /**
     * Code 46; boolean result.
     */
    boolean isAllSongsOnline() throws RemoteException;

    /**
     * Code 47; boolean result.
     */
    boolean isConnectWithNewType() throws RemoteException;

    /**
     * Code 48; boolean result.
     */
    boolean isContainsOnlineSong() throws RemoteException;

    /**
     * Code 49; the single String argument may be null and is read back as null.
     */
    boolean isDownloadingLyric(String downloadingLyricId) throws RemoteException;

    /**
     * Code 50; boolean result.
     */
    boolean isInitialized() throws RemoteException;

    /**
     * Code 51; boolean result.
     */
    boolean isOnlinePrepearing() throws RemoteException;

    /**
     * Code 52; boolean result, the read side of setPauseAfterCurSong.
     */
    boolean isPauseAfterCurSong() throws RemoteException;

    /**
     * Code 53; boolean result.
     */
    boolean isPlayerClientRendering() throws RemoteException;

    /**
     * Code 54; boolean result.
     */
    boolean isPlaying() throws RemoteException;

    /**
     * Code 55; boolean result.
     */
    boolean needRefreshProgress() throws RemoteException;

    /**
     * Code 56; no arguments and no result, yet the proxy still waits for the reply so a
     * service-side exception can surface.
     */
    void next() throws RemoteException;

    /**
     * Code 57; path is written before the append flag.
     */
    void openFile(String path, boolean append) throws RemoteException;

    /**
     * Code 58; one String argument; the binder call itself still waits for the service's reply
     * like every other method here.
     */
    void openFileAsync(String path) throws RemoteException;

    /**
     * Code 59; arguments go in the order array, index, position, playlistName, bundle, and bundle
     * is a String here, not an android.os.Bundle.
     */
    void openUrlMusic(SongBean[] list, int index, long position, String playlistName, String bundle) throws RemoteException;

    /**
     * Code 60; the same five leading arguments as openUrlMusic, then iconUrl and iconName.
     */
    void openUrlMusicWithCover(SongBean[] list, int index, long position, String playlistName, String bundle, String iconUrl, String iconName) throws RemoteException;

    /**
     * Code 61; only the token goes out and only the header comes back.
     */
    void pause() throws RemoteException;

    /**
     * Code 62; same shape as pause.
     */
    void play() throws RemoteException;

    /**
     * Code 63; optional bean in, boolean out.
     */
    boolean playSong(SongBean songBean) throws RemoteException;

    /**
     * Code 64; bean behind its flag, then isScenelist as 1 or 0, boolean out.
     */
    boolean playSongEx(SongBean songBean, boolean isScenelist) throws RemoteException;

    /**
     * Code 65; long result.
     */
    long position() throws RemoteException;

    /**
     * Code 66; no arguments, header-only reply.
     */
    void prev() throws RemoteException;

    /**
     * Code 67; no arguments, header-only reply.
     */
    void prevImmediately() throws RemoteException;

    /**
     * Code 68; delay travels as a long.
     */
    void queueNextRefresh(long delay) throws RemoteException;

    /**
     * Code 69; no arguments, header-only reply.
     */
    void reloadQueue() throws RemoteException;

    /**
     * Code 70; no arguments, header-only reply.
     */
    void removeAiSongs() throws RemoteException;

    /**
     * Code 71; two optional beans, each behind its own presence flag, then needAdd as 1 or 0.
     */
    void replacePlayingBean(SongBean bean, SongBean sourceBean, boolean needAdd) throws RemoteException;

    /**
     * Code 72; pos in, long out.
     */
    long seek(long pos) throws RemoteException;

    /**
     * Code 73; pos as a long, then sessionId as an int; the result is a long.
     */
    long seekRepeat(long pos, int sessionId) throws RemoteException;

    /**
     * Code 74; one String argument, null allowed.
     */
    void sendMediaSessionEvent(String event) throws RemoteException;

    /**
     * Code 75; boolean argument as 1 or 0.
     */
    void setAllowNoNetToast(boolean value) throws RemoteException;

    /**
     * Code 76; boolean argument as 1 or 0.
     */
    void setClearMediaInfoWhenPauseAudio(boolean value) throws RemoteException;

    /**
     * Code 77; boolean in and boolean out, both as ints.
     */
    boolean setDolbyEffect(boolean on) throws RemoteException;

    /**
     * Code 78; boolean argument.
     */
    void setDrivingMode(boolean on) throws RemoteException;

    /**
     * Code 79; long argument.
     */
    void setKtHistorySongPlayPos(long historyPlayPos) throws RemoteException;

    /**
     * Code 80; no arguments, header-only reply.
     */
    void setMediaInfo() throws RemoteException;

    /**
     * Code 81; boolean argument, read back by isPauseAfterCurSong.
     */
    void setPauseAfterCurSong(boolean pauseAfterCurSong) throws RemoteException;

    /**
     * Code 82; int argument.
     */
    void setPaySongPlayStatus(int status) throws RemoteException;

    /**
     * Code 83; int argument, counterpart of getPlayMode.
     */
    void setPlayMode(int mode) throws RemoteException;

    /**
     * Code 84; float argument, counterpart of getPlaySpeed.
     */
    void setPlaySpeed(float speed) throws RemoteException;

    /**
     * Code 85; String argument, null allowed.
     */
    void setProcessSeq(String processSeq) throws RemoteException;

    /**
     * Code 86; boolean argument.
     */
    void setPush(boolean isPush) throws RemoteException;

    /**
     * Code 87; int argument.
     */
    void setQueuePosition(int pos) throws RemoteException;

    /**
     * Code 88; pos as an int, then checkLocal as 1 or 0.
     */
    void setQueuePositionEx(int pos, boolean checkLocal) throws RemoteException;

    /**
     * Code 89; int argument, counterpart of getRepeatTime.
     */
    void setRepeatTime(int repeatTime) throws RemoteException;

    /**
     * Code 90; float argument.
     */
    void setVolume(float volume) throws RemoteException;

    /**
     * Code 91; no arguments, header-only reply.
     */
    void showDeviceSelector() throws RemoteException;

    /**
     * Code 92; boolean argument.
     */
    void startScan(boolean needScan) throws RemoteException;

    /**
     * Code 93; int argument.
     */
    void stepFrequency(int curProgress) throws RemoteException;

    /**
     * Code 94; no arguments, header-only reply.
     */
    void stop() throws RemoteException;

    /**
     * Code 95; an android.os.Bundle, written with Bundle's own writeToParcel behind a presence
     * flag and rebuilt with Bundle.CREATOR.
     */
    void stopRunning(Bundle bundle) throws RemoteException;

    /**
     * Code 96; boolean argument.
     */
    void stopScanDevice(boolean clearCast) throws RemoteException;

    /**
     * Code 97; five arguments in order: reason, needPlay, two optional beans and isPlayUrl.
     */
    void updatePreviewSongInfo(String reason, boolean needPlay, SongBean currentBean, SongBean nextBean, boolean isPlayUrl) throws RemoteException;

    /**
     * Code 98; ReportBean behind a presence flag, rebuilt with ReportBean.CREATOR.
     */
    void updateReportBean(ReportBean reportBean) throws RemoteException;

    /**
     * Code 99; the first four arguments of updatePreviewSongInfo without isPlayUrl, under its own
     * code.
     */
    void updateSongInfo(String reason, boolean needPlay, SongBean currentBean, SongBean nextBean) throws RemoteException;

    /**
     * Code 100; SongBean array argument, null kept.
     */
    void updateSongInfos(SongBean[] bean) throws RemoteException;

    /**
     * Code 101; SongBean array argument, null kept.
     */
    void updateSongs(SongBean[] updateSongs) throws RemoteException;

    /**
     * Code 102; MediaSessionCompat.Token result behind a presence flag, rebuilt with Token.CREATOR
     * on the caller's side.
     */
    MediaSessionCompat.Token getMediaSessionToken() throws RemoteException;

    /**
     * Code 103; two Strings followed by three ints, in the order of the parameters.
     */
    void connectDevice(String devID, String name, int devType, int flowDirection, int dmrVersion) throws RemoteException;

    /**
     * Code 104; boolean result.
     */
    boolean hasMultiscreenDevice() throws RemoteException;

    /**
     * Code 105; no arguments, header-only reply.
     */
    void disConnectDevice() throws RemoteException;

    /**
     * Code 106, the highest in use; a method appended after it would take 107 without shifting any
     * existing code.
     */
    void initializeDlna() throws RemoteException;

    /**
     * Base for the service implementation: a subclass supplies the interface methods, and Stub
     * handles the binder side by attaching itself under DESCRIPTOR and decoding calls in
     * onTransact.
     */
    abstract class Stub extends Binder implements IMediaPlaybackService {
        /**
         * Proxy writes this token first in every request and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both sides must use
         * exactly this string.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.mediacenter.localmusic.IMediaPlaybackService";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Reordering or
         * reusing them makes a peer built with other numbers invoke the wrong method.
         */
        public static final int TRANSACTION_addNextPlay = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * With FIRST_CALL_TRANSACTION equal to 1 this is 2; each constant is that base plus its
         * method's zero-based position in the interface.
         */
        public static final int TRANSACTION_addNextPlayWithResult = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_addUrltoPlayList = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_addUrltoPlayListInPieces = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static final int TRANSACTION_deleteSongs = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static final int TRANSACTION_duration = IBinder.FIRST_CALL_TRANSACTION + 5;

        public static final int TRANSACTION_getAlbumId = IBinder.FIRST_CALL_TRANSACTION + 6;

        public static final int TRANSACTION_getAlbumName = IBinder.FIRST_CALL_TRANSACTION + 7;

        public static final int TRANSACTION_getArtistId = IBinder.FIRST_CALL_TRANSACTION + 8;

        public static final int TRANSACTION_getArtistName = IBinder.FIRST_CALL_TRANSACTION + 9;

        public static final int TRANSACTION_getAudioId = IBinder.FIRST_CALL_TRANSACTION + 10;

        public static final int TRANSACTION_getAudioSessionId = IBinder.FIRST_CALL_TRANSACTION + 11;

        public static final int TRANSACTION_getBitRate = IBinder.FIRST_CALL_TRANSACTION + 12;

        public static final int TRANSACTION_getBufferPercentage = IBinder.FIRST_CALL_TRANSACTION + 13;

        public static final int TRANSACTION_getCoverName = IBinder.FIRST_CALL_TRANSACTION + 14;

        public static final int TRANSACTION_getCoverUrl = IBinder.FIRST_CALL_TRANSACTION + 15;

        public static final int TRANSACTION_getCurrentPlayPlaylistId = IBinder.FIRST_CALL_TRANSACTION + 16;

        public static final int TRANSACTION_getCurrentQuality = IBinder.FIRST_CALL_TRANSACTION + 17;

        public static final int TRANSACTION_getCurrentDMRName = IBinder.FIRST_CALL_TRANSACTION + 18;

        public static final int TRANSACTION_getDolbyEffectOn = IBinder.FIRST_CALL_TRANSACTION + 19;

        public static final int TRANSACTION_getErrorIds = IBinder.FIRST_CALL_TRANSACTION + 20;

        public static final int TRANSACTION_getFileDuration = IBinder.FIRST_CALL_TRANSACTION + 21;

        public static final int TRANSACTION_getFrequency = IBinder.FIRST_CALL_TRANSACTION + 22;

        public static final int TRANSACTION_getHiresStatus = IBinder.FIRST_CALL_TRANSACTION + 23;

        public static final int TRANSACTION_getMusicIdOnly = IBinder.FIRST_CALL_TRANSACTION + 24;

        public static final int TRANSACTION_getMusicInfos = IBinder.FIRST_CALL_TRANSACTION + 25;

        public static final int TRANSACTION_getNetMusicInfo = IBinder.FIRST_CALL_TRANSACTION + 26;

        public static final int TRANSACTION_getNetMusicInfos = IBinder.FIRST_CALL_TRANSACTION + 27;

        public static final int TRANSACTION_getNextBean = IBinder.FIRST_CALL_TRANSACTION + 28;

        public static final int TRANSACTION_getOneShot = IBinder.FIRST_CALL_TRANSACTION + 29;

        /**
         * Works out to 31; getOnlinePlaylistType, declared right after, is 32.
         */
        public static final int TRANSACTION_getOnlinePlaylistId = IBinder.FIRST_CALL_TRANSACTION + 30;

        public static final int TRANSACTION_getOnlinePlaylistType = IBinder.FIRST_CALL_TRANSACTION + 31;

        public static final int TRANSACTION_getPath = IBinder.FIRST_CALL_TRANSACTION + 32;

        public static final int TRANSACTION_getPaySongStatus = IBinder.FIRST_CALL_TRANSACTION + 33;

        public static final int TRANSACTION_getPlayMode = IBinder.FIRST_CALL_TRANSACTION + 34;

        public static final int TRANSACTION_getPlaySpeed = IBinder.FIRST_CALL_TRANSACTION + 35;

        public static final int TRANSACTION_getPlayedQueue = IBinder.FIRST_CALL_TRANSACTION + 36;

        public static final int TRANSACTION_getPlaylistLength = IBinder.FIRST_CALL_TRANSACTION + 37;

        public static final int TRANSACTION_getPrevBean = IBinder.FIRST_CALL_TRANSACTION + 38;

        public static final int TRANSACTION_getQueue = IBinder.FIRST_CALL_TRANSACTION + 39;

        public static final int TRANSACTION_getQueuePosition = IBinder.FIRST_CALL_TRANSACTION + 40;

        public static final int TRANSACTION_getRepeatTime = IBinder.FIRST_CALL_TRANSACTION + 41;

        public static final int TRANSACTION_getSongBean = IBinder.FIRST_CALL_TRANSACTION + 42;

        public static final int TRANSACTION_getSongBeanFromId = IBinder.FIRST_CALL_TRANSACTION + 43;

        public static final int TRANSACTION_getTrackName = IBinder.FIRST_CALL_TRANSACTION + 44;

        public static final int TRANSACTION_isAllSongsOnline = IBinder.FIRST_CALL_TRANSACTION + 45;

        public static final int TRANSACTION_isConnectWithNewType = IBinder.FIRST_CALL_TRANSACTION + 46;

        public static final int TRANSACTION_isContainsOnlineSong = IBinder.FIRST_CALL_TRANSACTION + 47;

        public static final int TRANSACTION_isDownloadingLyric = IBinder.FIRST_CALL_TRANSACTION + 48;

        public static final int TRANSACTION_isInitialized = IBinder.FIRST_CALL_TRANSACTION + 49;

        public static final int TRANSACTION_isOnlinePrepearing = IBinder.FIRST_CALL_TRANSACTION + 50;

        public static final int TRANSACTION_isPauseAfterCurSong = IBinder.FIRST_CALL_TRANSACTION + 51;

        public static final int TRANSACTION_isPlayerClientRendering = IBinder.FIRST_CALL_TRANSACTION + 52;

        public static final int TRANSACTION_isPlaying = IBinder.FIRST_CALL_TRANSACTION + 53;

        public static final int TRANSACTION_needRefreshProgress = IBinder.FIRST_CALL_TRANSACTION + 54;

        /**
         * Works out to 56, the first of the calls without arguments and without result after the
         * long run of getters.
         */
        public static final int TRANSACTION_next = IBinder.FIRST_CALL_TRANSACTION + 55;

        public static final int TRANSACTION_openFile = IBinder.FIRST_CALL_TRANSACTION + 56;

        public static final int TRANSACTION_openFileAsync = IBinder.FIRST_CALL_TRANSACTION + 57;

        public static final int TRANSACTION_openUrlMusic = IBinder.FIRST_CALL_TRANSACTION + 58;

        public static final int TRANSACTION_openUrlMusicWithCover = IBinder.FIRST_CALL_TRANSACTION + 59;

        public static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 60;

        public static final int TRANSACTION_play = IBinder.FIRST_CALL_TRANSACTION + 61;

        public static final int TRANSACTION_playSong = IBinder.FIRST_CALL_TRANSACTION + 62;

        public static final int TRANSACTION_playSongEx = IBinder.FIRST_CALL_TRANSACTION + 63;

        public static final int TRANSACTION_position = IBinder.FIRST_CALL_TRANSACTION + 64;

        public static final int TRANSACTION_prev = IBinder.FIRST_CALL_TRANSACTION + 65;

        public static final int TRANSACTION_prevImmediately = IBinder.FIRST_CALL_TRANSACTION + 66;

        public static final int TRANSACTION_queueNextRefresh = IBinder.FIRST_CALL_TRANSACTION + 67;

        public static final int TRANSACTION_reloadQueue = IBinder.FIRST_CALL_TRANSACTION + 68;

        public static final int TRANSACTION_removeAiSongs = IBinder.FIRST_CALL_TRANSACTION + 69;

        public static final int TRANSACTION_replacePlayingBean = IBinder.FIRST_CALL_TRANSACTION + 70;

        public static final int TRANSACTION_seek = IBinder.FIRST_CALL_TRANSACTION + 71;

        public static final int TRANSACTION_seekRepeat = IBinder.FIRST_CALL_TRANSACTION + 72;

        public static final int TRANSACTION_sendMediaSessionEvent = IBinder.FIRST_CALL_TRANSACTION + 73;

        public static final int TRANSACTION_setAllowNoNetToast = IBinder.FIRST_CALL_TRANSACTION + 74;

        public static final int TRANSACTION_setClearMediaInfoWhenPauseAudio = IBinder.FIRST_CALL_TRANSACTION + 75;

        public static final int TRANSACTION_setDolbyEffect = IBinder.FIRST_CALL_TRANSACTION + 76;

        public static final int TRANSACTION_setDrivingMode = IBinder.FIRST_CALL_TRANSACTION + 77;

        public static final int TRANSACTION_setKtHistorySongPlayPos = IBinder.FIRST_CALL_TRANSACTION + 78;

        public static final int TRANSACTION_setMediaInfo = IBinder.FIRST_CALL_TRANSACTION + 79;

        public static final int TRANSACTION_setPauseAfterCurSong = IBinder.FIRST_CALL_TRANSACTION + 80;

        public static final int TRANSACTION_setPaySongPlayStatus = IBinder.FIRST_CALL_TRANSACTION + 81;

        public static final int TRANSACTION_setPlayMode = IBinder.FIRST_CALL_TRANSACTION + 82;

        public static final int TRANSACTION_setPlaySpeed = IBinder.FIRST_CALL_TRANSACTION + 83;

        public static final int TRANSACTION_setProcessSeq = IBinder.FIRST_CALL_TRANSACTION + 84;

        public static final int TRANSACTION_setPush = IBinder.FIRST_CALL_TRANSACTION + 85;

        public static final int TRANSACTION_setQueuePosition = IBinder.FIRST_CALL_TRANSACTION + 86;

        public static final int TRANSACTION_setQueuePositionEx = IBinder.FIRST_CALL_TRANSACTION + 87;

        public static final int TRANSACTION_setRepeatTime = IBinder.FIRST_CALL_TRANSACTION + 88;

        public static final int TRANSACTION_setVolume = IBinder.FIRST_CALL_TRANSACTION + 89;

        public static final int TRANSACTION_showDeviceSelector = IBinder.FIRST_CALL_TRANSACTION + 90;

        public static final int TRANSACTION_startScan = IBinder.FIRST_CALL_TRANSACTION + 91;

        public static final int TRANSACTION_stepFrequency = IBinder.FIRST_CALL_TRANSACTION + 92;

        public static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 93;

        public static final int TRANSACTION_stopRunning = IBinder.FIRST_CALL_TRANSACTION + 94;

        public static final int TRANSACTION_stopScanDevice = IBinder.FIRST_CALL_TRANSACTION + 95;

        public static final int TRANSACTION_updatePreviewSongInfo = IBinder.FIRST_CALL_TRANSACTION + 96;

        public static final int TRANSACTION_updateReportBean = IBinder.FIRST_CALL_TRANSACTION + 97;

        public static final int TRANSACTION_updateSongInfo = IBinder.FIRST_CALL_TRANSACTION + 98;

        public static final int TRANSACTION_updateSongInfos = IBinder.FIRST_CALL_TRANSACTION + 99;

        /**
         * Works out to 101, the last of the alphabetically ordered block.
         */
        public static final int TRANSACTION_updateSongs = IBinder.FIRST_CALL_TRANSACTION + 100;

        /**
         * Works out to 102 although the name would sort much earlier; only declaration position
         * decides the code.
         */
        public static final int TRANSACTION_getMediaSessionToken = IBinder.FIRST_CALL_TRANSACTION + 101;

        public static final int TRANSACTION_connectDevice = IBinder.FIRST_CALL_TRANSACTION + 102;

        public static final int TRANSACTION_hasMultiscreenDevice = IBinder.FIRST_CALL_TRANSACTION + 103;

        public static final int TRANSACTION_disConnectDevice = IBinder.FIRST_CALL_TRANSACTION + 104;

        /**
         * Works out to 106, the highest code handled by onTransact; any other code falls through
         * to Binder's own handling.
         */
        public static final int TRANSACTION_initializeDlna = IBinder.FIRST_CALL_TRANSACTION + 105;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the IMediaPlaybackService interface.
         *
         * @param binder binder received from the other side
         * @return the local object when it lives in this process, else a Proxy; null for null
         */
        public static IMediaPlaybackService asInterface(IBinder binder) {
            // A null binder, as when the service is not connected, gives null rather than a Proxy.
            if (binder == null) {
                return null;
            }
            // Returns the object attached with this descriptor when the binder lives in this
            // process, and null for a binder from another process.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The local object is used only if it really implements this interface; anything else
            // falls back to a Proxy.
            if (iInterface != null && iInterface instanceof IMediaPlaybackService) {
                return (IMediaPlaybackService) iInterface;
            }
            // Nothing is cached: each call on a remote binder wraps it in a new Proxy.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so the binder handed out for it dispatches to this
            // class's onTransact.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every handled code ends with return true, telling Binder the request was consumed;
            // each case except INTERFACE_TRANSACTION first checks the token with enforceInterface,
            // which throws SecurityException when the caller wrote another descriptor.
            switch (code) {
                // The platform's descriptor query, sent when a remote binder is asked for its
                // interface descriptor; it carries no token, so there is no enforceInterface here.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads the optional bean, calls the implementation and replies with the header
                // alone.
                case TRANSACTION_addNextPlay: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean songBean = null;
                    // The flag is consumed first and the bean's fields are read only when it is
                    // nonzero; a 0 flag leaves songBean null.
                    if (data.readInt() != 0) {
                        songBean = SongBean.CREATOR.createFromParcel(data);
                    }
                    this.addNextPlay(songBean);
                    // The success header is written only after the call returns, so an exception
                    // from the implementation never follows it.
                    reply.writeNoException();
                    return true;
                }
                // Same decoding as addNextPlay, plus the boolean result written after the header.
                case TRANSACTION_addNextPlayWithResult: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean songBean = null;
                    if (data.readInt() != 0) {
                        songBean = SongBean.CREATOR.createFromParcel(data);
                    }
                    boolean result = this.addNextPlayWithResult(songBean);
                    reply.writeNoException();
                    // true becomes 1 and false 0; the proxy maps any nonzero int back to true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // createTypedArray returns null when the proxy wrote a null array and otherwise
                // rebuilds each element with SongBean.CREATOR; play follows the array.
                case TRANSACTION_addUrltoPlayList: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] songBeans = data.createTypedArray(SongBean.CREATOR);
                    boolean play = data.readInt() != 0;
                    boolean result = this.addUrltoPlayList(songBeans, play);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // size is read after the array, so it is whatever the caller passed, independent
                // of the length of the array read before it.
                case TRANSACTION_addUrltoPlayListInPieces: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] songBeans = data.createTypedArray(SongBean.CREATOR);
                    int size = data.readInt();
                    this.addUrltoPlayListInPieces(songBeans, size);
                    reply.writeNoException();
                    return true;
                }
                // deleteSongIds arrives as full SongBean objects rebuilt from the parcel, not as
                // ids.
                case TRANSACTION_deleteSongs: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] deleteSongIds = data.createTypedArray(SongBean.CREATOR);
                    this.deleteSongs(deleteSongIds);
                    reply.writeNoException();
                    return true;
                }
                // Nothing to read after the token; the long result follows the success header.
                case TRANSACTION_duration: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.duration();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // Same shape as duration: token, call, header, long.
                case TRANSACTION_getAlbumId: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.getAlbumId();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // writeString accepts null, so a null album name is sent as null and not turned
                // into empty text.
                case TRANSACTION_getAlbumName: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getAlbumName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // long result, like getAlbumId.
                case TRANSACTION_getArtistId: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.getArtistId();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // String result; a null name passes through.
                case TRANSACTION_getArtistName: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getArtistName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // long result.
                case TRANSACTION_getAudioId: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.getAudioId();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // The result is an int, written with writeInt, unlike the long ids before it.
                case TRANSACTION_getAudioSessionId: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getAudioSessionId();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // int result.
                case TRANSACTION_getBitRate: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getBitRate();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // int result, written without any range check.
                case TRANSACTION_getBufferPercentage: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getBufferPercentage();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // String result, null allowed.
                case TRANSACTION_getCoverName: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getCoverName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // String result, null allowed.
                case TRANSACTION_getCoverUrl: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getCoverUrl();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // long result.
                case TRANSACTION_getCurrentPlayPlaylistId: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.getCurrentPlayPlaylistId();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // int result.
                case TRANSACTION_getCurrentQuality: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getCurrentQuality();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // String result, null allowed.
                case TRANSACTION_getCurrentDMRName: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getCurrentDMRName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_getDolbyEffectOn: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.getDolbyEffectOn();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // writeLongArray writes the length and then each element; a null array is written
                // as length -1 and read back as null.
                case TRANSACTION_getErrorIds: {
                    data.enforceInterface(DESCRIPTOR);
                    long[] result = this.getErrorIds();
                    reply.writeNoException();
                    reply.writeLongArray(result);
                    return true;
                }
                // long result.
                case TRANSACTION_getFileDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.getFileDuration();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // int result.
                case TRANSACTION_getFrequency: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getFrequency();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_getHiresStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.getHiresStatus();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // PARCELABLE_WRITE_RETURN_VALUE tells each SongBean it is written as a return
                // value; a null array or null elements are still encoded.
                case TRANSACTION_getMusicIdOnly: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] result = this.getMusicIdOnly();
                    reply.writeNoException();
                    reply.writeTypedArray(result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // from and to are read in the order the proxy wrote them and handed on unchecked:
                // a request for 0 and 20 arrives as from 0, to 20.
                case TRANSACTION_getMusicInfos: {
                    data.enforceInterface(DESCRIPTOR);
                    int from = data.readInt();
                    int to = data.readInt();
                    SongBean[] result = this.getMusicInfos(from, to);
                    reply.writeNoException();
                    reply.writeTypedArray(result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Writes flag 1 and the object, or flag 0 alone; the proxy reads the flag to
                // decide whether NetSongInfo.CREATOR runs.
                case TRANSACTION_getNetMusicInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    NetSongInfo result = this.getNetMusicInfo();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Same encoding as getMusicIdOnly.
                case TRANSACTION_getNetMusicInfos: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] result = this.getNetMusicInfos();
                    reply.writeNoException();
                    reply.writeTypedArray(result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // A missing next bean is sent as flag 0, and the proxy returns null.
                case TRANSACTION_getNextBean: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean result = this.getNextBean();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_getOneShot: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.getOneShot();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // String result, null allowed.
                case TRANSACTION_getOnlinePlaylistId: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getOnlinePlaylistId();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // String result, null allowed.
                case TRANSACTION_getOnlinePlaylistType: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getOnlinePlaylistType();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // String result, null allowed.
                case TRANSACTION_getPath: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getPath();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // int result.
                case TRANSACTION_getPaySongStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getPaySongStatus();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // int result.
                case TRANSACTION_getPlayMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getPlayMode();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The only case writing a float result.
                case TRANSACTION_getPlaySpeed: {
                    data.enforceInterface(DESCRIPTOR);
                    float result = this.getPlaySpeed();
                    reply.writeNoException();
                    reply.writeFloat(result);
                    return true;
                }
                // SongBean array result.
                case TRANSACTION_getPlayedQueue: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] result = this.getPlayedQueue();
                    reply.writeNoException();
                    reply.writeTypedArray(result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // int result.
                case TRANSACTION_getPlaylistLength: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getPlaylistLength();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Same presence-flag encoding as getNextBean.
                case TRANSACTION_getPrevBean: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean result = this.getPrevBean();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // long array result, null kept as length -1.
                case TRANSACTION_getQueue: {
                    data.enforceInterface(DESCRIPTOR);
                    long[] result = this.getQueue();
                    reply.writeNoException();
                    reply.writeLongArray(result);
                    return true;
                }
                // int result.
                case TRANSACTION_getQueuePosition: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getQueuePosition();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // int result.
                case TRANSACTION_getRepeatTime: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getRepeatTime();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Same presence-flag encoding as getNextBean.
                case TRANSACTION_getSongBean: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean result = this.getSongBean();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // The id is read as a long before the call; a null bean comes back as flag 0.
                case TRANSACTION_getSongBeanFromId: {
                    data.enforceInterface(DESCRIPTOR);
                    long playId = data.readLong();
                    SongBean result = this.getSongBeanFromId(playId);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // String result, null allowed.
                case TRANSACTION_getTrackName: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getTrackName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_isAllSongsOnline: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isAllSongsOnline();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_isConnectWithNewType: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isConnectWithNewType();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_isContainsOnlineSong: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isContainsOnlineSong();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // The id string, possibly null, is the only argument read.
                case TRANSACTION_isDownloadingLyric: {
                    data.enforceInterface(DESCRIPTOR);
                    String downloadingLyricId = data.readString();
                    boolean result = this.isDownloadingLyric(downloadingLyricId);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_isInitialized: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isInitialized();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_isOnlinePrepearing: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isOnlinePrepearing();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_isPauseAfterCurSong: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isPauseAfterCurSong();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_isPlayerClientRendering: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isPlayerClientRendering();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_isPlaying: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isPlaying();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_needRefreshProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.needRefreshProgress();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Header-only reply; it is written after next() returns, so the caller waits for
                // the whole call.
                case TRANSACTION_next: {
                    data.enforceInterface(DESCRIPTOR);
                    this.next();
                    reply.writeNoException();
                    return true;
                }
                // path first, then append as an int where any nonzero value means true.
                case TRANSACTION_openFile: {
                    data.enforceInterface(DESCRIPTOR);
                    String path = data.readString();
                    boolean append = data.readInt() != 0;
                    this.openFile(path, append);
                    reply.writeNoException();
                    return true;
                }
                // One String is read; the reply is sent only once openFileAsync has returned.
                case TRANSACTION_openFileAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    String path = data.readString();
                    this.openFileAsync(path);
                    reply.writeNoException();
                    return true;
                }
                // Five reads in the proxy's write order: typed array, int, long and two Strings.
                case TRANSACTION_openUrlMusic: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] list = data.createTypedArray(SongBean.CREATOR);
                    int index = data.readInt();
                    long position = data.readLong();
                    String playlistName = data.readString();
                    String bundle = data.readString();
                    this.openUrlMusic(list, index, position, playlistName, bundle);
                    reply.writeNoException();
                    return true;
                }
                // The first five reads match openUrlMusic, followed by iconUrl and iconName.
                case TRANSACTION_openUrlMusicWithCover: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] list = data.createTypedArray(SongBean.CREATOR);
                    int index = data.readInt();
                    long position = data.readLong();
                    String playlistName = data.readString();
                    String bundle = data.readString();
                    String iconUrl = data.readString();
                    String iconName = data.readString();
                    this.openUrlMusicWithCover(list, index, position, playlistName, bundle, iconUrl, iconName);
                    reply.writeNoException();
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_pause: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_play: {
                    data.enforceInterface(DESCRIPTOR);
                    this.play();
                    reply.writeNoException();
                    return true;
                }
                // Optional bean in, boolean out.
                case TRANSACTION_playSong: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean songBean = null;
                    if (data.readInt() != 0) {
                        songBean = SongBean.CREATOR.createFromParcel(data);
                    }
                    boolean result = this.playSong(songBean);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // The bean's flag and fields come before isScenelist, matching the proxy's write
                // order.
                case TRANSACTION_playSongEx: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean songBean = null;
                    if (data.readInt() != 0) {
                        songBean = SongBean.CREATOR.createFromParcel(data);
                    }
                    boolean isScenelist = data.readInt() != 0;
                    boolean result = this.playSongEx(songBean, isScenelist);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // long result.
                case TRANSACTION_position: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.position();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_prev: {
                    data.enforceInterface(DESCRIPTOR);
                    this.prev();
                    reply.writeNoException();
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_prevImmediately: {
                    data.enforceInterface(DESCRIPTOR);
                    this.prevImmediately();
                    reply.writeNoException();
                    return true;
                }
                // delay is read as a long.
                case TRANSACTION_queueNextRefresh: {
                    data.enforceInterface(DESCRIPTOR);
                    long delay = data.readLong();
                    this.queueNextRefresh(delay);
                    reply.writeNoException();
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_reloadQueue: {
                    data.enforceInterface(DESCRIPTOR);
                    this.reloadQueue();
                    reply.writeNoException();
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_removeAiSongs: {
                    data.enforceInterface(DESCRIPTOR);
                    this.removeAiSongs();
                    reply.writeNoException();
                    return true;
                }
                // Two optional beans, each read only when its own flag is nonzero, then needAdd;
                // each flag must be read before its bean.
                case TRANSACTION_replacePlayingBean: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean bean = null;
                    if (data.readInt() != 0) {
                        bean = SongBean.CREATOR.createFromParcel(data);
                    }
                    SongBean sourceBean = null;
                    if (data.readInt() != 0) {
                        sourceBean = SongBean.CREATOR.createFromParcel(data);
                    }
                    boolean needAdd = data.readInt() != 0;
                    this.replacePlayingBean(bean, sourceBean, needAdd);
                    reply.writeNoException();
                    return true;
                }
                // pos in, long result out.
                case TRANSACTION_seek: {
                    data.enforceInterface(DESCRIPTOR);
                    long pos = data.readLong();
                    long result = this.seek(pos);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // pos is read as a long before sessionId as an int; the long result follows the
                // header.
                case TRANSACTION_seekRepeat: {
                    data.enforceInterface(DESCRIPTOR);
                    long pos = data.readLong();
                    int sessionId = data.readInt();
                    long result = this.seekRepeat(pos, sessionId);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // One String, null allowed.
                case TRANSACTION_sendMediaSessionEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String event = data.readString();
                    this.sendMediaSessionEvent(event);
                    reply.writeNoException();
                    return true;
                }
                // Any nonzero int becomes true.
                case TRANSACTION_setAllowNoNetToast: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean value = data.readInt() != 0;
                    this.setAllowNoNetToast(value);
                    reply.writeNoException();
                    return true;
                }
                // Any nonzero int becomes true.
                case TRANSACTION_setClearMediaInfoWhenPauseAudio: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean value = data.readInt() != 0;
                    this.setClearMediaInfoWhenPauseAudio(value);
                    reply.writeNoException();
                    return true;
                }
                // boolean in and out, both as ints.
                case TRANSACTION_setDolbyEffect: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean on = data.readInt() != 0;
                    boolean result = this.setDolbyEffect(on);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Any nonzero int becomes true.
                case TRANSACTION_setDrivingMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean on = data.readInt() != 0;
                    this.setDrivingMode(on);
                    reply.writeNoException();
                    return true;
                }
                // One long argument.
                case TRANSACTION_setKtHistorySongPlayPos: {
                    data.enforceInterface(DESCRIPTOR);
                    long historyPlayPos = data.readLong();
                    this.setKtHistorySongPlayPos(historyPlayPos);
                    reply.writeNoException();
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_setMediaInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    this.setMediaInfo();
                    reply.writeNoException();
                    return true;
                }
                // Any nonzero int becomes true.
                case TRANSACTION_setPauseAfterCurSong: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean pauseAfterCurSong = data.readInt() != 0;
                    this.setPauseAfterCurSong(pauseAfterCurSong);
                    reply.writeNoException();
                    return true;
                }
                // One int argument.
                case TRANSACTION_setPaySongPlayStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int status = data.readInt();
                    this.setPaySongPlayStatus(status);
                    reply.writeNoException();
                    return true;
                }
                // One int argument.
                case TRANSACTION_setPlayMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    this.setPlayMode(mode);
                    reply.writeNoException();
                    return true;
                }
                // One float argument.
                case TRANSACTION_setPlaySpeed: {
                    data.enforceInterface(DESCRIPTOR);
                    float speed = data.readFloat();
                    this.setPlaySpeed(speed);
                    reply.writeNoException();
                    return true;
                }
                // One String argument, null allowed.
                case TRANSACTION_setProcessSeq: {
                    data.enforceInterface(DESCRIPTOR);
                    String processSeq = data.readString();
                    this.setProcessSeq(processSeq);
                    reply.writeNoException();
                    return true;
                }
                // Any nonzero int becomes true.
                case TRANSACTION_setPush: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isPush = data.readInt() != 0;
                    this.setPush(isPush);
                    reply.writeNoException();
                    return true;
                }
                // One int argument.
                case TRANSACTION_setQueuePosition: {
                    data.enforceInterface(DESCRIPTOR);
                    int pos = data.readInt();
                    this.setQueuePosition(pos);
                    reply.writeNoException();
                    return true;
                }
                // pos before checkLocal, as the proxy writes them.
                case TRANSACTION_setQueuePositionEx: {
                    data.enforceInterface(DESCRIPTOR);
                    int pos = data.readInt();
                    boolean checkLocal = data.readInt() != 0;
                    this.setQueuePositionEx(pos, checkLocal);
                    reply.writeNoException();
                    return true;
                }
                // One int argument.
                case TRANSACTION_setRepeatTime: {
                    data.enforceInterface(DESCRIPTOR);
                    int repeatTime = data.readInt();
                    this.setRepeatTime(repeatTime);
                    reply.writeNoException();
                    return true;
                }
                // One float argument.
                case TRANSACTION_setVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    float volume = data.readFloat();
                    this.setVolume(volume);
                    reply.writeNoException();
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_showDeviceSelector: {
                    data.enforceInterface(DESCRIPTOR);
                    this.showDeviceSelector();
                    reply.writeNoException();
                    return true;
                }
                // Any nonzero int becomes true.
                case TRANSACTION_startScan: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean needScan = data.readInt() != 0;
                    this.startScan(needScan);
                    reply.writeNoException();
                    return true;
                }
                // One int argument.
                case TRANSACTION_stepFrequency: {
                    data.enforceInterface(DESCRIPTOR);
                    int curProgress = data.readInt();
                    this.stepFrequency(curProgress);
                    reply.writeNoException();
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                // The Bundle is rebuilt with Bundle.CREATOR only when its flag is nonzero,
                // otherwise null is passed on.
                case TRANSACTION_stopRunning: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle bundle = null;
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    this.stopRunning(bundle);
                    reply.writeNoException();
                    return true;
                }
                // Any nonzero int becomes true.
                case TRANSACTION_stopScanDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean clearCast = data.readInt() != 0;
                    this.stopScanDevice(clearCast);
                    reply.writeNoException();
                    return true;
                }
                // Reads reason, needPlay, each bean behind its own flag, then isPlayUrl, the order
                // the proxy writes them.
                case TRANSACTION_updatePreviewSongInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String reason = data.readString();
                    boolean needPlay = data.readInt() != 0;
                    SongBean currentBean = null;
                    if (data.readInt() != 0) {
                        currentBean = SongBean.CREATOR.createFromParcel(data);
                    }
                    SongBean nextBean = null;
                    if (data.readInt() != 0) {
                        nextBean = SongBean.CREATOR.createFromParcel(data);
                    }
                    boolean isPlayUrl = data.readInt() != 0;
                    this.updatePreviewSongInfo(reason, needPlay, currentBean, nextBean, isPlayUrl);
                    reply.writeNoException();
                    return true;
                }
                // ReportBean is rebuilt with ReportBean.CREATOR only when its flag is nonzero.
                case TRANSACTION_updateReportBean: {
                    data.enforceInterface(DESCRIPTOR);
                    ReportBean reportBean = null;
                    if (data.readInt() != 0) {
                        reportBean = ReportBean.CREATOR.createFromParcel(data);
                    }
                    this.updateReportBean(reportBean);
                    reply.writeNoException();
                    return true;
                }
                // Same first four reads as updatePreviewSongInfo, without the trailing isPlayUrl.
                case TRANSACTION_updateSongInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String reason = data.readString();
                    boolean needPlay = data.readInt() != 0;
                    SongBean currentBean = null;
                    if (data.readInt() != 0) {
                        currentBean = SongBean.CREATOR.createFromParcel(data);
                    }
                    SongBean nextBean = null;
                    if (data.readInt() != 0) {
                        nextBean = SongBean.CREATOR.createFromParcel(data);
                    }
                    this.updateSongInfo(reason, needPlay, currentBean, nextBean);
                    reply.writeNoException();
                    return true;
                }
                // SongBean array argument; a null array arrives as null.
                case TRANSACTION_updateSongInfos: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] bean = data.createTypedArray(SongBean.CREATOR);
                    this.updateSongInfos(bean);
                    reply.writeNoException();
                    return true;
                }
                // SongBean array argument; a null array arrives as null.
                case TRANSACTION_updateSongs: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean[] updateSongs = data.createTypedArray(SongBean.CREATOR);
                    this.updateSongs(updateSongs);
                    reply.writeNoException();
                    return true;
                }
                // A null token is sent as flag 0; otherwise flag 1 and the token's own
                // writeToParcel output.
                case TRANSACTION_getMediaSessionToken: {
                    data.enforceInterface(DESCRIPTOR);
                    MediaSessionCompat.Token result = this.getMediaSessionToken();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Two Strings, then devType, flowDirection and dmrVersion as ints.
                case TRANSACTION_connectDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    String devID = data.readString();
                    String name = data.readString();
                    int devType = data.readInt();
                    int flowDirection = data.readInt();
                    int dmrVersion = data.readInt();
                    this.connectDevice(devID, name, devType, flowDirection, dmrVersion);
                    reply.writeNoException();
                    return true;
                }
                // boolean result written as 1 or 0.
                case TRANSACTION_hasMultiscreenDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.hasMultiscreenDevice();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_disConnectDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    this.disConnectDevice();
                    reply.writeNoException();
                    return true;
                }
                // Header-only reply.
                case TRANSACTION_initializeDlna: {
                    data.enforceInterface(DESCRIPTOR);
                    this.initializeDlna();
                    reply.writeNoException();
                    return true;
                }
                default:
                    break;
            }
            // Unknown codes go to Binder's default handling rather than being reported here.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side for a binder in another process: each method packs its arguments, makes one
         * blocking transact call and unpacks the reply.
         */
        private static class Proxy implements IMediaPlaybackService {
            /**
             * The remote binder every call is sent through.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not the proxy, so the binder can be passed on
                // or watched.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Answers from the local constant without asking the remote side.
                return DESCRIPTOR;
            }

            /**
             * The pattern shared by every proxy method: obtain two pooled parcels, write the token
             * and arguments, transact, check the header, read any result, and recycle both parcels
             * in finally.
             */
            @Override
            public void addNextPlay(SongBean songBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first; onTransact's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (songBean != null) {
                        data.writeInt(1);
                        // flags 0 lets the bean write all of its state, as it is a call argument
                        // rather than a return value.
                        songBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // flags 0 makes the call synchronous; if the service process has died,
                    // transact throws RemoteException and finally still recycles the parcels.
                    mRemote.transact(Stub.TRANSACTION_addNextPlay, data, reply, 0);
                    // Rethrows an exception written by the service side instead of a success
                    // header, so a failure in the implementation reaches the caller here.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool whether the call returned or threw; neither
                    // may be used after this.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the bean as addNextPlay does and reads one int after the header.
             */
            @Override
            public boolean addNextPlayWithResult(SongBean songBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (songBean != null) {
                        data.writeInt(1);
                        songBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_addNextPlayWithResult, data, reply, 0);
                    reply.readException();
                    // The result is read before finally recycles reply, so nothing returned
                    // depends on the parcel.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The array comes first and play after it, the order onTransact reads them in.
             */
            @Override
            public boolean addUrltoPlayList(SongBean[] songBeans, boolean play) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the length, or -1 for a null array, followed by each element.
                    data.writeTypedArray(songBeans, 0);
                    data.writeInt(play ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_addUrltoPlayList, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The array and size are written independently; size is not derived from the array's
             * length.
             */
            @Override
            public void addUrltoPlayListInPieces(SongBean[] songBeans, int size) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedArray(songBeans, 0);
                    data.writeInt(size);
                    mRemote.transact(Stub.TRANSACTION_addUrltoPlayListInPieces, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes every SongBean in full, the only argument of this call.
             */
            @Override
            public void deleteSongs(SongBean[] deleteSongIds) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedArray(deleteSongIds, 0);
                    mRemote.transact(Stub.TRANSACTION_deleteSongs, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only; the long follows the header in the reply.
             */
            @Override
            public long duration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_duration, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same exchange as duration under code 7.
             */
            @Override
            public long getAlbumId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAlbumId, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * readString returns null when the service wrote null.
             */
            @Override
            public String getAlbumName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAlbumName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * long read after the header.
             */
            @Override
            public long getArtistId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getArtistId, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * String read after the header, null allowed.
             */
            @Override
            public String getArtistName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getArtistName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * long read after the header.
             */
            @Override
            public long getAudioId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAudioId, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getAudioSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAudioSessionId, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getBitRate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBitRate, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getBufferPercentage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBufferPercentage, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * String read after the header, null allowed.
             */
            @Override
            public String getCoverName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCoverName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * String read after the header, null allowed.
             */
            @Override
            public String getCoverUrl() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCoverUrl, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * long read after the header.
             */
            @Override
            public long getCurrentPlayPlaylistId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentPlayPlaylistId, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getCurrentQuality() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentQuality, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * String read after the header, null allowed.
             */
            @Override
            public String getCurrentDMRName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentDMRName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean getDolbyEffectOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDolbyEffectOn, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * createLongArray returns null when the service wrote a null array.
             */
            @Override
            public long[] getErrorIds() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getErrorIds, data, reply, 0);
                    reply.readException();
                    return reply.createLongArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * long read after the header.
             */
            @Override
            public long getFileDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFileDuration, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getFrequency() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFrequency, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean getHiresStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHiresStatus, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * createTypedArray rebuilds each element with SongBean.CREATOR and returns null for a
             * null array.
             */
            @Override
            public SongBean[] getMusicIdOnly() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMusicIdOnly, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArray(SongBean.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * from then to, read by onTransact in the same order; for from 0 and to 20 the parcel
             * holds the token, 0 and 20.
             */
            @Override
            public SongBean[] getMusicInfos(int from, int to) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(from);
                    data.writeInt(to);
                    mRemote.transact(Stub.TRANSACTION_getMusicInfos, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArray(SongBean.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The flag decides whether a NetSongInfo is built; 0 returns null without reading
             * further.
             */
            @Override
            public NetSongInfo getNetMusicInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNetMusicInfo, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return NetSongInfo.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same decoding as getMusicIdOnly.
             */
            @Override
            public SongBean[] getNetMusicInfos() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNetMusicInfos, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArray(SongBean.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns a new SongBean built from the reply, or null when the flag is 0.
             */
            @Override
            public SongBean getNextBean() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNextBean, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return SongBean.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean getOneShot() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOneShot, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * String read after the header, null allowed.
             */
            @Override
            public String getOnlinePlaylistId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOnlinePlaylistId, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * String read after the header, null allowed.
             */
            @Override
            public String getOnlinePlaylistType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOnlinePlaylistType, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * String read after the header, null allowed.
             */
            @Override
            public String getPath() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPath, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getPaySongStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPaySongStatus, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getPlayMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayMode, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * float read after the header.
             */
            @Override
            public float getPlaySpeed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlaySpeed, data, reply, 0);
                    reply.readException();
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * SongBean array read after the header, null kept.
             */
            @Override
            public SongBean[] getPlayedQueue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayedQueue, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArray(SongBean.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getPlaylistLength() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlaylistLength, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same decoding as getNextBean.
             */
            @Override
            public SongBean getPrevBean() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPrevBean, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return SongBean.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * long array read after the header, null kept.
             */
            @Override
            public long[] getQueue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getQueue, data, reply, 0);
                    reply.readException();
                    return reply.createLongArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getQueuePosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getQueuePosition, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * int read after the header.
             */
            @Override
            public int getRepeatTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRepeatTime, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same decoding as getNextBean.
             */
            @Override
            public SongBean getSongBean() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSongBean, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return SongBean.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The id is written as a long; the reply holds a flag and, when it is nonzero, the
             * bean.
             */
            @Override
            public SongBean getSongBeanFromId(long playId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(playId);
                    mRemote.transact(Stub.TRANSACTION_getSongBeanFromId, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return SongBean.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * String read after the header, null allowed.
             */
            @Override
            public String getTrackName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTrackName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean isAllSongsOnline() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAllSongsOnline, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean isConnectWithNewType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isConnectWithNewType, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean isContainsOnlineSong() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isContainsOnlineSong, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The id string, null allowed, is the only argument written.
             */
            @Override
            public boolean isDownloadingLyric(String downloadingLyricId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(downloadingLyricId);
                    mRemote.transact(Stub.TRANSACTION_isDownloadingLyric, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean isInitialized() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isInitialized, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean isOnlinePrepearing() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isOnlinePrepearing, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean isPauseAfterCurSong() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPauseAfterCurSong, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean isPlayerClientRendering() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPlayerClientRendering, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPlaying, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean needRefreshProgress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_needRefreshProgress, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Even with no result, readException runs so a service-side failure is thrown here.
             */
            @Override
            public void next() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_next, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * path, then append as 1 or 0.
             */
            @Override
            public void openFile(String path, boolean append) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(path);
                    data.writeInt(append ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_openFile, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The call returns once the service side has replied.
             */
            @Override
            public void openFileAsync(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_openFileAsync, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes array, index, position, playlistName and bundle in the order onTransact reads
             * them.
             */
            @Override
            public void openUrlMusic(SongBean[] list, int index, long position, String playlistName, String bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedArray(list, 0);
                    data.writeInt(index);
                    data.writeLong(position);
                    data.writeString(playlistName);
                    data.writeString(bundle);
                    mRemote.transact(Stub.TRANSACTION_openUrlMusic, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The openUrlMusic arguments followed by iconUrl and iconName; adding a field means
             * changing both sides in the same place.
             */
            @Override
            public void openUrlMusicWithCover(SongBean[] list, int index, long position, String playlistName, String bundle, String iconUrl, String iconName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedArray(list, 0);
                    data.writeInt(index);
                    data.writeLong(position);
                    data.writeString(playlistName);
                    data.writeString(bundle);
                    data.writeString(iconUrl);
                    data.writeString(iconName);
                    mRemote.transact(Stub.TRANSACTION_openUrlMusicWithCover, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pause, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void play() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_play, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Bean behind its flag, boolean read from the reply.
             */
            @Override
            public boolean playSong(SongBean songBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (songBean != null) {
                        data.writeInt(1);
                        songBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_playSong, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The bean and its flag precede isScenelist.
             */
            @Override
            public boolean playSongEx(SongBean songBean, boolean isScenelist) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (songBean != null) {
                        data.writeInt(1);
                        songBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(isScenelist ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_playSongEx, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * long read after the header.
             */
            @Override
            public long position() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_position, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void prev() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_prev, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void prevImmediately() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_prevImmediately, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * delay written as a long.
             */
            @Override
            public void queueNextRefresh(long delay) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(delay);
                    mRemote.transact(Stub.TRANSACTION_queueNextRefresh, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void reloadQueue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_reloadQueue, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void removeAiSongs() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_removeAiSongs, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Each bean gets its own flag, so either may be null independently; needAdd comes
             * last.
             */
            @Override
            public void replacePlayingBean(SongBean bean, SongBean sourceBean, boolean needAdd) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bean != null) {
                        data.writeInt(1);
                        bean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (sourceBean != null) {
                        data.writeInt(1);
                        sourceBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(needAdd ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_replacePlayingBean, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * pos out as a long, long result back.
             */
            @Override
            public long seek(long pos) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(pos);
                    mRemote.transact(Stub.TRANSACTION_seek, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * pos as a long before sessionId as an int; a long is read back.
             */
            @Override
            public long seekRepeat(long pos, int sessionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(pos);
                    data.writeInt(sessionId);
                    mRemote.transact(Stub.TRANSACTION_seekRepeat, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One String, null allowed.
             */
            @Override
            public void sendMediaSessionEvent(String event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(event);
                    mRemote.transact(Stub.TRANSACTION_sendMediaSessionEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * true is written as 1, false as 0.
             */
            @Override
            public void setAllowNoNetToast(boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setAllowNoNetToast, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * true is written as 1, false as 0.
             */
            @Override
            public void setClearMediaInfoWhenPauseAudio(boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setClearMediaInfoWhenPauseAudio, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends on as 1 or 0 and reads a boolean back from the int reply.
             */
            @Override
            public boolean setDolbyEffect(boolean on) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(on ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setDolbyEffect, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * true is written as 1, false as 0.
             */
            @Override
            public void setDrivingMode(boolean on) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(on ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setDrivingMode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One long argument.
             */
            @Override
            public void setKtHistorySongPlayPos(long historyPlayPos) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(historyPlayPos);
                    mRemote.transact(Stub.TRANSACTION_setKtHistorySongPlayPos, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void setMediaInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_setMediaInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * true is written as 1, false as 0.
             */
            @Override
            public void setPauseAfterCurSong(boolean pauseAfterCurSong) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(pauseAfterCurSong ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setPauseAfterCurSong, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int argument.
             */
            @Override
            public void setPaySongPlayStatus(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_setPaySongPlayStatus, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int argument.
             */
            @Override
            public void setPlayMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setPlayMode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One float argument.
             */
            @Override
            public void setPlaySpeed(float speed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeFloat(speed);
                    mRemote.transact(Stub.TRANSACTION_setPlaySpeed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One String argument, null allowed.
             */
            @Override
            public void setProcessSeq(String processSeq) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(processSeq);
                    mRemote.transact(Stub.TRANSACTION_setProcessSeq, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * true is written as 1, false as 0.
             */
            @Override
            public void setPush(boolean isPush) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isPush ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setPush, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int argument.
             */
            @Override
            public void setQueuePosition(int pos) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_setQueuePosition, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * pos, then checkLocal as 1 or 0.
             */
            @Override
            public void setQueuePositionEx(int pos, boolean checkLocal) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(pos);
                    data.writeInt(checkLocal ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setQueuePositionEx, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int argument.
             */
            @Override
            public void setRepeatTime(int repeatTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(repeatTime);
                    mRemote.transact(Stub.TRANSACTION_setRepeatTime, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One float argument.
             */
            @Override
            public void setVolume(float volume) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeFloat(volume);
                    mRemote.transact(Stub.TRANSACTION_setVolume, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void showDeviceSelector() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_showDeviceSelector, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * true is written as 1, false as 0.
             */
            @Override
            public void startScan(boolean needScan) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(needScan ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_startScan, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int argument.
             */
            @Override
            public void stepFrequency(int curProgress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(curProgress);
                    mRemote.transact(Stub.TRANSACTION_stepFrequency, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stop, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * A null Bundle becomes flag 0; otherwise flag 1 and the Bundle's own parcel form.
             */
            @Override
            public void stopRunning(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_stopRunning, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * true is written as 1, false as 0.
             */
            @Override
            public void stopScanDevice(boolean clearCast) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(clearCast ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_stopScanDevice, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * reason, needPlay, two flagged beans and isPlayUrl, in the order onTransact reads
             * them.
             */
            @Override
            public void updatePreviewSongInfo(String reason, boolean needPlay, SongBean currentBean, SongBean nextBean, boolean isPlayUrl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(reason);
                    data.writeInt(needPlay ? 1 : 0);
                    if (currentBean != null) {
                        data.writeInt(1);
                        currentBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (nextBean != null) {
                        data.writeInt(1);
                        nextBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(isPlayUrl ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_updatePreviewSongInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * A null ReportBean becomes flag 0 alone.
             */
            @Override
            public void updateReportBean(ReportBean reportBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (reportBean != null) {
                        data.writeInt(1);
                        reportBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_updateReportBean, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same writes as updatePreviewSongInfo without the trailing isPlayUrl.
             */
            @Override
            public void updateSongInfo(String reason, boolean needPlay, SongBean currentBean, SongBean nextBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(reason);
                    data.writeInt(needPlay ? 1 : 0);
                    if (currentBean != null) {
                        data.writeInt(1);
                        currentBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (nextBean != null) {
                        data.writeInt(1);
                        nextBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_updateSongInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * SongBean array argument, null kept.
             */
            @Override
            public void updateSongInfos(SongBean[] bean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedArray(bean, 0);
                    mRemote.transact(Stub.TRANSACTION_updateSongInfos, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * SongBean array argument, null kept.
             */
            @Override
            public void updateSongs(SongBean[] updateSongs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedArray(updateSongs, 0);
                    mRemote.transact(Stub.TRANSACTION_updateSongs, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Builds the token with Token.CREATOR only when the flag is nonzero, otherwise returns
             * null.
             */
            @Override
            public MediaSessionCompat.Token getMediaSessionToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMediaSessionToken, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return MediaSessionCompat.Token.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * devID, name, then the three ints in parameter order.
             */
            @Override
            public void connectDevice(String devID, String name, int devType, int flowDirection, int dmrVersion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(devID);
                    data.writeString(name);
                    data.writeInt(devType);
                    data.writeInt(flowDirection);
                    data.writeInt(dmrVersion);
                    mRemote.transact(Stub.TRANSACTION_connectDevice, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply counts as true.
             */
            @Override
            public boolean hasMultiscreenDevice() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hasMultiscreenDevice, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply.
             */
            @Override
            public void disConnectDevice() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_disConnectDevice, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request, header-only reply under code 106, the last one the stub handles.
             */
            @Override
            public void initializeDlna() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_initializeDlna, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
