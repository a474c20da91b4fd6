package com.huawei.hms.mediacenter.core.playback;

import com.huawei.hms.mediacenter.core.MusicModule;

/**
 * 播放模块服务.
 */
@MusicModule("playback")
public interface PlaybackModule {
  /**
   * 活动.
   */
  @MusicModule.Activity
  interface Activity {
    /**
     * 播放页面.
     */
    String MAIN = "/playback/activity/mediaPlayBackActivity";

    /**
     * 播放页面歌词页面.
     */
    String SONG_INFO_LYRIC = "/playback/activity/songInfoLyricActivity";

    /**
     * 播放页面歌词照片改编界面.
     */
    String MAGAZINE_CHANGE_PICTURE = "/playback/activity/MagazineChangePictureActivity";

    /**
     * 播放页面更多照片界面.
     */
    String PICTURE_DETAIL = "/playback/activity/PictureDetailActivity";

    /**
     * 上报问题界面.
     */
    String REPORT_PROBLM = "/playback/activity/ReportProblemActivity";
  }

  /**
   * 片段.
   */
  @MusicModule.Fragment
  interface Fragment {
    /**
     * 上报问题片段.
     */
    String REPORT_PROBLM = "/playback/fragment/ReportProblemFragment";

    /**
     * 主片段.
     */
    String MAIN = "/playback/fragment/playback";

    /**
     * 迷你播放卡片片段.
     */
    String SLIDE_MINI = "/playback/fragment/SlideMiniPlayerFragment";
  }

  /**
   * 服务.
   */
  @MusicModule.Service
  interface Service {
    /**
     * 气泡提示.
     */
    String BUBBLE_TOAST = "/playback/service/bubbletoast";

    /**
     * Run cache.
     */
    String RUNCACHE = "/playback/service/runcache";

    /**
     * Skin.
     */
    String SKIN = "/playback/service/skin";

    /**
     * One shot.
     */
    String ONESHOT = "/playback/service/oneshot";

    /**
     * 媒体控制.
     */
    String MEDIA_CONTROLLER = "/kernel/service/mediaController";
  }
}
