package com.huawei.hms.mediacenter.playback.controller;

import android.content.Intent;
import android.os.RemoteException;

import com.huawei.hms.api.config.IWiseAudioNotificationFactory;
import com.huawei.hms.mediacenter.data.bean.PlayInfoBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.musicbase.playback.uiwrap.MediaCallback;

import java.util.List;

/**
 * 媒体播放控制器
 */
public interface IMediaController {
    /**
     * 添加项
     * @param songBean
     */
    void addItem(SongBean songBean);

    /**
     * 添加项目
     * @param tracks
     * @param playNow
     */
    void addItems(List<SongBean> tracks, boolean playNow);

    /**
     * 添加弱引用回调
     * @param callback
     * @throws RemoteException
     */
    void addWeakCallback(MediaCallback callback) throws RemoteException;

    /**
     * 能否系统播放
     * @param musicId
     * @return
     */
    boolean canSystemPlay(String musicId);

    /**
     * MediaController forwards this directly to MusicUtils; no callback is notified.
     */
    void cancelNotification();

    /**
     * 换质量
     * @param quality
     */
    void changeQuality(int quality);

    /**
     * 连接设备
     * @param mac
     * @param name
     * @param type
     * @param protocoltype
     * @param capability
     */
    void connectDevice(String mac, String name, int type, int protocoltype, int capability);

    /**
     * 处理动作
     * @param intent
     */
    void dealActionPlay(Intent intent);

    /**
     * 删除正在播放歌曲
     * @param playlistid
     * @param catlogtype
     * @param towremove
     */
    void deletePlayingSong(long playlistid, String catlogtype, SongBean[] towremove);

    /**
     * 获取缓冲
     * @return
     */
    int getBufferPercent();

    /**
     * 获取内容信息
     * @return
     */
    String getContentInfo();

    /**
     * 获取封面名称
     * @return
     */
    String getCoverName();

    /**
     * 获取封面url
     * @return
     */
    String getCoverUrl();

    /**
     * 获取当前播放列表id
     * @return
     */
    long getCurrentPlaylistId();

    /**
     * 获取当前位置
     * @return
     */
    long getCurrentPosition();

    /**
     * Secondary song text. MediaController returns the album name here and the artist name from
     * getContentInfo.
     */
    String getDetail();

    /**
     * 获取持续时间
     * @return
     */
    long getDuration();

    /**
     * 获取下一歌曲信息
     * @return
     */
    SongBean getNextSongInfo();

    /**
     * 获取在线播放id
     * @return
     */
    String getOnlinePlayId();

    /**
     * 获取在线类型
     * @return
     */
    String getOnlineType();

    /**
     * 获取付费状态
     * @return
     */
    int getPaySongStatus();

    /**
     * 获取播放模式
     * @return
     */
    int getPlayMode();

    /**
     * 获取播放质量
     * @return
     */
    int getPlayQuality();

    /**
     * 获取播放速度
     * @return
     */
    float getPlaySpeed();

    /**
     * 获取已播放歌曲
     * @return
     */
    List<SongBean> getPlayedSongs();

    /**
     * 获取正在播放列表长度
     * @return
     */
    int getPlayinglistLength();

    /**
     * 获取播放列表id
     * @return
     */
    long getPlaylistId();

    /**
     * 获取上一首歌曲信息
     * @return
     */
    SongBean getPrevSongInfo();

    /**
     * 获取队列
     * @return
     */
    List<SongBean> getQueue();

    /**
     * 获取队列长度
     * @return
     */
    int getQueueLength();

    /**
     * 获取队列位置
     * @return
     */
    int getQueuePosition();

    /**
     * 获取会话id
     * @return
     */
    int getSessionId();

    /**
     * 获取歌曲信息
     * @return
     */
    SongBean getSongInfo();

    /**
     * 获取标题
     * @return
     */
    String getTitle();

    /**
     * 是否缓冲
     * @return
     */
    boolean isBuffering();

    /**
     * 是否连接新类型
     * @return
     */
    boolean isConnectWithNewType();

    /**
     * 是否已经连接
     * @return
     */
    boolean isConnected();

    /**
     * 是一次性吗
     * @return
     */
    boolean isOneShot();

    /**
     * 播放器是否准备好
     * @return
     */
    boolean isPlayerReady();

    /**
     * 是否播放
     * @return
     */
    boolean isPlaying();

    /**
     * 正在播放列表为空
     * @return
     */
    boolean isPlayinglistEmpty();

    /**
     * 下一个
     */
    void next();

    /**
     * MediaController implements this as an empty method, so the intent is ignored there.
     */
    void onLyricSelected(Intent intent);

    /**
     * 暂停
     */
    void pause();

    /**
     * 播放
     */
    void play();

    /**
     * 播放全部
     * @param playInfoBean
     */
    void playAll(PlayInfoBean playInfoBean);

    /**
     * 播放音乐项目
     * @param songBean
     */
    void playMusicItem(SongBean songBean);

    /**
     * 播放或暂停
     */
    void playOrPause();

    /**
     * 前一个
     */
    void prev();

    /**
     * Kept separate from prev(). MediaController maps each to its own MusicUtils call and logs
     * only prev.
     */
    void prevImmediately();

    /**
     * Also an empty method in MediaController; no query is started.
     */
    void queryFavorites();

    /**
     * 注册回调
     * @param callback
     * @throws RemoteException
     */
    void registerCallback(MediaCallback callback) throws RemoteException;

    void registerMediaButtonEventReceiver();

    /**
     * 移除项目
     * @param changeSongItems
     */
    void removeItems(List<SongBean> changeSongItems);

    /**
     * 移除播放列表
     */
    void removePlaylist();

    /**
     * 移除弱引用回调
     * @param callback
     */
    void removeWeakCallback(MediaCallback callback);

    /**
     * player and local are forwarded as given; MediaController does no null or equality check.
     */
    void replacePlayingBean(SongBean player, SongBean local, boolean isOnline);

    /**
     * MediaController only logs a warning; nothing is restored.
     */
    void restore();

    /**
     * MediaController ignores playInfoBean and only logs a warning, so nothing is played.
     */
    void roam(PlayInfoBean playInfoBean);

    /**
     * 跳转到指定位置
     * @param position
     */
    void seek(long position);

    /**
     * MediaController forwards both arguments unchanged to MusicUtils.seekRepeat; no range check
     * happens on this side.
     */
    void seekRepeat(long seekspan, int seektimes);

    /**
     * MediaController passes the event string through without validation.
     */
    void sendMediaSessionEvent(String event);

    /**
     * 无网允许toast
     * @param diagEnable
     */
    void setAllowNoNetToast(boolean diagEnable);

    /**
     * 开车模式
     * @param drivingMode
     */
    void setDrivingMode(boolean drivingMode);

    /**
     * 设置通知工厂
     * @param iWiseAudioNotificationFactory
     */
    void setNotificationFactory(IWiseAudioNotificationFactory iWiseAudioNotificationFactory);

    /**
     * 设置支付状态
     * @param paySongStatus
     */
    void setPaySongPlayStatus(int paySongStatus);

    /**
     * 设置播放模式
     * @param playMode
     */
    void setPlayMode(int playMode);

    /**
     * 设置播放质量
     * @param playQuality
     */
    void setPlayQuality(int playQuality);

    /**
     * 设置播放速度
     * @param speed
     */
    void setPlaySpeed(float speed);

    /**
     * 设置音量
     * @param volume
     */
    void setVolume(float volume);

    /**
     * Paired with stopRunning; MediaController forwards both without tracking whether running was
     * started.
     */
    void startRunning();

    /**
     * The flag here and the one in stopScanDevice are passed through unchanged by MediaController.
     */
    void startScan(boolean isYoming);

    void stopRunning();

    void stopScanDevice(boolean isHuawei);

    /**
     * 切换暂停
     */
    void togglePause();

    /**
     * 注销注册
     * @param callback
     */
    void unregisterCallback(MediaCallback callback);

    /**
     * 更新在播放歌曲
     * @param playlistid
     * @param type
     * @param playingItems
     */
    void updatePlayingSong(long playlistid, String type, SongBean[] playingItems);

    /**
     * 更新歌曲信息
     * @param detailSongs
     * @param type
     * @param catalogId
     */
    void updateSongInfos(List<SongBean> detailSongs, String type, String catalogId);
}
