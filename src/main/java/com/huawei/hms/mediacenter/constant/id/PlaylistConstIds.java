/*
 * Fixed ids for built-in playlists, columns and catalogs, mostly negative longs, plus a version
 * string and a three-value relation status.
 */
package com.huawei.hms.mediacenter.constant.id;

public final class PlaylistConstIds {
  /**
   * Long and string forms of the same unknown id, -1, for code that holds column ids as either
   * long or String.
   */
  public static final long UNKNOWN_COLUMN_ID = -1;

  public static final String UNKNOWN_ONLINE_COLUMN_ID = "-1";

  public static final long PLAYLIST_ID_NONE = -1000;

  public static final long PLAYLIST_ID_MAINALLSONG = -999;

  /**
   * Favorites uses the positive id 1; the recent-play ids 1007 and "1007" below are the only other
   * non-negative ones.
   */
  public static final long PLAYLIST_ID_FAVORATE = 1;

  public static final long PLAYLIST_ID_ALBUM = -2000;

  public static final long PLAYLIST_ID_ARTIST = -1999;

  public static final long PLAYLIST_ID_FOLDER = -2001;

  public static final long PLAYLIST_ID_SEARCH_RESULT = -1002;

  public static final long PLAYLIST_CATALOG_ID_SEARCH = -1003;

  public static final long PLAYLIST_CATALOG_TYPE_SEARCH = -1004;

  public static final long PLAYLIST_ID_ONLINE = -1004;

  public static final long PLAYLIST_ID_HIFI = -1335;

  public static final long PLAYLIST_ID_LOCAL_SEARCH = -957;

  public static final long PLAYLIST_ID_DRIVE_MODE = -1007;

  /**
   * 本地歌曲升级品质歌单id.
   */
  public static final long PLAYLIST_ID_LOCAL_UPGRADE_QUALITY = -998;

  /**
   * 下载歌单id.
   */
  public static final long PLAYLIST_ID_DOWNLOAD = -1005;

  /**
   * 最近播放歌单id.
   */
  public static final long RECENT_PLAYLIST_ID = 1007;

  /**
   * 在线乐库最近播放id.
   */
  public static final String RECENT_PLAYLIST_ONLINE_ID = "1007";

  public static final String NEW_VERSION = "601000";

  /**
   * Zero is the no-relation state; with the success (1) and failure (2) codes below it forms a
   * three-value status.
   */
  public static final int NOT_RELATE_XIAMI = 0;

  /**
   * 关联虾米成功.
   */
  public static final int RELATE_XIAMI_SUCCESS = 1;

  /**
   * 关联虾米失败.
   */
  public static final int RELATE_XIAMI_FAILED = 2;
}
