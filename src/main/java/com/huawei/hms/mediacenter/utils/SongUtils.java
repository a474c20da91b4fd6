/*
 * Classifies SongBean and ItemBean objects by content type, storage status and audio quality, and
 * decides whether the current user may play or seek a song. Playability rests on the QualityInfo
 * found for a quality through the song's extra info. Its streaming code is checked against
 * purchase, login and VIP state from AccountHelper, and findCurUserCanPlayQuality builds on that
 * check to step quality down. getSongStatus feeds both the PLAY_SONG_TYPE_MAP labels and
 * isNeedPayPlay, while typeFromContentType separately derives a file type from HTTP response
 * headers. Every method is static; the only shared state is the label map filled once in the
 * static block.
 */
package com.huawei.hms.mediacenter.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import app.logging.LogManager;

import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.MediaTypeUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.core.account.AccountHelper;
import com.huawei.hms.mediacenter.data.bean.ItemBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.data.serverbean.ContentSimpleInfo;
import com.huawei.hms.mediacenter.data.serverbean.QualityInfo;

import okhttp3.Headers;

import java.util.List;

/**
 * Music Center SongUtils
 */
public final class SongUtils {
    public static final String TAG = "SongUtils";
    public static final int MULTIPLE = 1000;

    /**
     * Keyed by the codes getSongStatus returns: 0 local, 1 online, 2 downloaded, and 4 for a null
     * item.
     */
    public static final SparseArray<String> PLAY_SONG_TYPE_MAP = new SparseArray<String>(3);

    static {
        PLAY_SONG_TYPE_MAP.put(0, "LOCAL");
        PLAY_SONG_TYPE_MAP.put(1, "ONLINE");
        PLAY_SONG_TYPE_MAP.put(2, "DOWNLOADED");
        PLAY_SONG_TYPE_MAP.put(4, "UNKNOWN");
    }

    /**
     * Null song gives false and a local song gives true for any quality. An online song needs
     * QualityInfo for the quality; if the user bought the song it is playable. Otherwise streaming
     * "1" means anyone, "2" means logged in, "3" means VIP, and any other code means false.
     * Example: quality 3 whose streaming is "2", user not logged in, gives false.
     */
    public static boolean isSongUserCanPlay(SongBean song, int quality) {
        LogManager.info(TAG, "isSongUserCanPlay ,quality: " + quality);

        // 本地歌曲直接返回true
        if (null == song) {
            LogManager.info(TAG, " song is null");
            return false;
        }
        if (song.isLocalSong()) {
            return true;
        }

        // 在线歌曲先判断
        QualityInfo qualityInfo = song.getSongExInfo().findQualityInfo(String.valueOf(quality));
        if (null == qualityInfo) {
            LogManager.info(TAG, " song not has qualityInfo");
            return false;
        }
        String streaming = qualityInfo.getStreaming();
        // The purchase check runs before streaming is validated, so a bought song plays even when
        // its streaming code is empty.
        if (AccountHelper.getService().getUserInfo().isBuyedSong(song.getContentID())) {
            LogManager.info(TAG, " song  has buy ");
            return true;
        }

        if (StringUtils.isEmpty(streaming)) {
            LogManager.warn(TAG, "song steam is null ,err data");
            return false;
        }
        // 65535 is the largest char value and marks "no known code", which the second switch sends
        // to its default and so to false.
        char identifier = 65535;
        switch (streaming) {
            case "1":
                identifier = 0;
                break;
            case "2":
                identifier = 1;
                break;
            case "3":
                identifier = 2;
                break;
            default:
                break;
        }

        boolean autoPlay = false;
        switch (identifier) {
            case 0:
                autoPlay = true;
                break;
            case 1:
                autoPlay = AccountHelper.hasLogin();
                break;
            case 2:
                autoPlay = AccountHelper.isVip();
                break;
            default:
                break;
        }
        LogManager.info(TAG, " isSongUserCanPlay,quality : " + quality + " canPlay:" + autoPlay);
        return autoPlay;
    }

    /**
     * True only when the QualityInfo for this quality has DRM code "12"; a null song or missing
     * quality info gives false.
     */
    public static boolean isSongDrmAT(SongBean songBean, int quality) {
        LogManager.info(TAG, " isSongDrmAT quality: " + quality);
        if (null == songBean) {
            LogManager.info(TAG, " songBean is null");
            return false;
        }

        QualityInfo qualityInfo = songBean.getQualityInfo(quality);
        if (null == qualityInfo) {
            LogManager.info(TAG, " qualityInfo is null");
            return false;
        }

        return "12".equals(qualityInfo.getDrm());
    }

    /**
     * Null-safe; only a quality string exactly equal to "4" counts.
     */
    public static boolean isHiRes(SongBean songBean) {
        String quality = songBean == null ? null : songBean.getQuality();
        return "4".equals(quality);
    }

    public static boolean isARNRadio(SongBean song) {
        // isContentSong already rejects null, so the short-circuit keeps getContentType from being
        // called on null.
        return isContentSong(song) && 72 == song.getContentType();
    }

    /**
     * Requires content type 19 and portal 7; null is handled by isContentRadioBook returning
     * false.
     */
    public static boolean isKTSong(SongBean song) {
        if (isContentRadioBook(song)) {
            if (song.getPortal() == 7) {
                return true;
            }
        }
        return false;
    }

    public static boolean isContentRadioBook(ItemBean itemBean) {
        if (null == itemBean) {
            return false;
        }
        return itemBean.getContentType() == 19;
    }

    public static boolean isContentSong(ItemBean bean) {
        if (null == bean) {
            return false;
        } else {
            int contentType = bean.getContentType();
            // Content types 1, 104 and 72 count as songs.
            return contentType == 1
                || contentType == 104
                || contentType == 72;
        }
    }

    /**
     * Local is checked before downloaded, so an item flagged as both reports 0. Null maps to 4,
     * which PLAY_SONG_TYPE_MAP labels "UNKNOWN"; isNeedPayPlay relies on 1 meaning online.
     */
    public static int getSongStatus(ItemBean song) {
        if (null == song) {
            return 4;
        }
        if (song.isLocalSong()) {
            return 0;
        } else if (song.isDownLoad()) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Tries Content-Disposition first and returns the text after the last dot of the first
     * ";"-separated part that contains "filename" and a dot. Quotes and ")" are stripped, so
     * `attachment; filename="track.flac"` gives "flac". Otherwise the content type and total
     * length are passed to MediaTypeUtils. Null headers or no content type give "".
     */
    public static String typeFromContentType(Headers response) {
        String type = "";
        if (response != null) {
            String disposition = response.get("Content-Disposition");
            if (!TextUtils.isEmpty(disposition)) {
                String[] split = disposition.split(";");
                for (String str : split) {
                    str = StringUtils.trim(str);
                    if (str.contains("filename") && str.contains(".")) {
                        int i = str.lastIndexOf(".");
                        str = str.substring(i + 1).replace("\"", "");
                        str = str.replace(")", "");
                        if (!TextUtils.isEmpty(str)) {
                            return str;
                        }
                    }
                }
            }
            // Also reached when Content-Disposition exists but yields no extension; OkHttp header
            // lookup ignores case.
            String contentType = response.get("content-type");
            if (!TextUtils.isEmpty(contentType)) {
                long contentLength = 0L;
                String header = response.get("Content-Range");

                if (!StringUtils.isEmpty(header)) {
                    if (header.contains("/")) {
                        // The total comes after the last "/", so "bytes 0-99/5000" gives 5000; 0L
                        // is the fallback passed to parseLong.
                        int index = header.lastIndexOf("/");
                        contentLength = MathUtils.parseLong(
                            header.substring(index + 1), 0L);
                    }
                }
                LogManager.info(TAG,
                    "responseBodyResponse: " + "contentType=" + contentType + "; contentLength="
                        + contentLength);
                type = MediaTypeUtils.getFileType(contentType, contentLength);
            }
        }
        return type;
    }

    public static boolean isNeedPayPlay(SongBean song) {
        if (null == song) {
            return false;
        }
        // Payment applies only to online status 1, so local and downloaded copies never count as
        // pay-to-play here.
        return song.getSongExInfo().isNeedPayPlay() && getSongStatus(song) == 1;
    }

    public static boolean isRunningPlayList(String listUserId) {
        return false;
    }

    /**
     * True when either the content-simple-info song type or the song's own quality string marks it
     * as hi-res.
     */
    public static boolean playJudgeSongIsHiRes(SongBean songBean) {
        boolean isSongHires = isHiresSong(songBean);
        boolean isHiResSong = isHiRes(songBean);
        return isSongHires || isHiResSong;
    }

    public static boolean isHiresSong(SongBean playSongBean) {
        if (null == playSongBean) {
            return false;
        }
        ContentSimpleInfo contentSimpleInfo = playSongBean.getContentSimpleInfo();
        if (contentSimpleInfo != null) {
            int songType = contentSimpleInfo.getSongExInfo().getSongType();
            // Song types 1 to 4 all count as hi-res; no ContentSimpleInfo gives false.
            boolean isHiresFlag = songType == 4
                || songType == 3
                || songType == 2
                || songType == 1;

            return isHiresFlag;
        }
        return false;
    }

    /**
     * Returns curPlayQuality if playable. Otherwise only 3 is stepped down, to 2 when 2 is
     * playable. Every other case, including a null song, returns 1 without checking it. Example:
     * cur 3, not VIP, quality 2 streaming "2", logged in → 2; cur 5 → 1.
     */
    public static int findCurUserCanPlayQuality(SongBean song, int curPlayQuality) {
        LogManager.info(TAG, " findCurUserCanPlayQuality,curPlayQuality: " + curPlayQuality);
        // 首先判断当前音质是否能播
        if (isSongUserCanPlay(song, curPlayQuality)) {
            LogManager.info(TAG, " curPlayQuality can play");
            return curPlayQuality;
        }
        if (null == song) {
            return 1;
        } else {
            // 当前音质不能播放时，尝试音质3降为音质2，否则返回音质1
            if (2 != curPlayQuality) {
                if (3 == curPlayQuality
                    && isSongUserCanPlay(song, 2)) {
                    return 2;
                }
            }
        }
        return 1;
    }

    public static boolean isSupportPlayFragment() {
        return true;
    }

    public static String getSongOnOff(ItemBean song) {
        // A null item resolves to "UNKNOWN" through status 4.
        return PLAY_SONG_TYPE_MAP.get(getSongStatus(song));
    }

    /**
     * Returns "" for a null song, an empty quality or no matching QualityInfo; otherwise the raw
     * streaming code.
     */
    public static String getQualityStream(ItemBean song, String quality) {
        if (null == song) {
            return "";
        }
        if (StringUtils.isEmpty(quality)) {
            return "";
        }
        QualityInfo qualityInfo = song.getSongExInfo().findQualityInfo(quality);
        if (null == qualityInfo) {
            LogManager.info(TAG, " song not has qualityInfo");
            // 无该音质信息
            return "";
        }
        return qualityInfo.getStreaming();
    }

    /**
     * Same lookup as getQualityStream but returns the download code.
     */
    public static String getQualityDownload(ItemBean song, String quality) {
        if (null == song) {
            return "";
        }
        if (StringUtils.isEmpty(quality)) {
            return "";
        }
        QualityInfo qualityInfo = song.getSongExInfo().findQualityInfo(quality);
        if (null == qualityInfo) {
            LogManager.info(TAG, " song not has qualityInfo");
            // 无该音质信息
            return "";
        }
        return qualityInfo.getDownload();
    }

    /**
     * Only for an audition URL: the duration string of the first file info is parsed and
     * multiplied by 1000, so "30" gives 30000. Any missing or unparseable piece gives 0.
     */
    public static long getAuditionDuration(SongBean song) {
        if (null != song) {
            if (isAuditionUrl(song)) {
                List<QualityInfo> qualityInfos = song.getSongExInfo().getFileInfos();
                if (!ArrayUtils.isEmpty(qualityInfos)) {
                    QualityInfo qualityInfo = qualityInfos.get(0);
                    if (qualityInfo != null) {
                        String duration = qualityInfo.getDuration();
                        return MathUtils.parseLong(duration, 0L) * 1000;
                    }
                }
            }
        }
        return 0L;
    }

    // 当播的onLineUrl为试听音质时
    public static boolean isAuditionUrl(SongBean song) {
        // isSupportPlayFragment always returns true, so the result depends only on whether the
        // online URL contains the fixed audition marker.
        if (null == song) {
            return false;
        } else {
            if (isSupportPlayFragment()) {
                String url = song.getOnlineUrl();
                if (!TextUtils.isEmpty(url)) {
                    return url.contains("MP3-64K-FTD-P");
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Seeking is allowed at once for a position of 0 or less, a null song, a duration of 0 or
     * less, or a song playable offline. Otherwise the buffered percent must strictly exceed the
     * percent reached at seekPos plus a 2000 margin, using integer division.
     */
    public static boolean isPosCanSeekPlay(SongBean song, long seekPos, long duration,
        int currentBufferPercent) {
        LogManager.info(TAG, "isPosCanSeekPlay seekPos: "
            + seekPos
            + " currentBufferPercent: "
            + currentBufferPercent
            + " duration: "
            + duration);
        long seekPosIn2 = 2 * 1000L;
        if (seekPos <= 0) {
            return true;
        }
        if (null == song) {
            // 非法数据
            return true;
        } else if (duration <= 0) {
            return true;
        } else if (song.canPlayWithoutNet()) {
            return true;
        } else {
            // Example: seekPos 58000 and duration 200000 give 100*60000/200000 = 30, so at least
            // 31 percent must be buffered.
            long playedPercent = 100 * (seekPos + seekPosIn2);
            return currentBufferPercent > playedPercent / duration;
        }
    }
}
