/*
 * Holds one piece of catalog content (a song, radio program or list item) as public fields, with
 * the display flags, image URLs, per-quality file sizes and download state that other code reads
 * and writes. Many song-level getters and setters delegate to a SongExInfo that getSongExInfo
 * creates on first use, while some checks read the songExInfo field directly and fall back to
 * contentSimpleInfo. The portal number comes from the program or song code type and decides the
 * radio duration, the pay checks and code-type support. Instances travel as a Parcel, where
 * writeToParcel and the Parcel constructor must keep the same field order, as Java Serializable,
 * and by field copies through copyContent; equals and hashCode use only contentType and contentID.
 */
package com.huawei.hms.mediacenter.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.logging.LogManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.GsonUtils;
import com.huawei.hms.common.utils.INoProguard;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.common.utils.TimeUtils;
import com.huawei.hms.mediacenter.core.download.DownloadItemBean;
import com.huawei.hms.mediacenter.core.download.DownloadableContent;
import com.huawei.hms.mediacenter.data.serverbean.ContentSimpleInfo;
import com.huawei.hms.mediacenter.data.serverbean.ProgramExInfo;
import com.huawei.hms.mediacenter.data.serverbean.QualityInfo;
import com.huawei.hms.mediacenter.data.serverbean.SongExInfo;
import com.huawei.hms.mediacenter.startup.impl.MobileStartup;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Song Bean class
 *
 */
public class ItemBean implements Serializable, Parcelable, DownloadableContent, INoProguard {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 1;

    /**
     * Log tag passed to LogManager by getArtistID, getCurQualityInfo and getAudioType.
     */
    public static final String TAG = "ItemBean";

    /**
     * Quality level 3 serves as the upper bound in isPayThree, where file infos with a higher
     * quality are skipped, and as the streaming threshold in canShare.
     */
    public static final int PLAYING_QUALITY_SQ = 3;

    /**
     * Has the same value that getSingerId compares getContentType against as a literal 1.
     */
    public static final int SONG_TYPE = 1;

    /**
     * Only the starting capacity of the StringBuilder in toString; the builder grows as appendInfo
     * writes, so this value affects reallocation and never the output.
     */
    public static final int INITIAL_SIZE = 5;

    /**
     * getImageUrl compares its argument against these indexes: 1 returns bigImageURL, 3 returns
     * smallImageURL, and any other value, for example 0 or 2, returns midImageURL.
     */
    public static final int BIGIMAGE_INDEX = 1;
    public static final int SMALLIMAGE_INDEX = 3;

    /**
     * Content Type
     */
    public int contentType;

    /**
     * Content ID
     */
    @SerializedName("onlineId")
    @Expose
    public String contentID;

    /**
     * bigImage URL
     */
    public String bigImageURL;

    /**
     * midImage URL
     */
    public String midImageURL;

    /**
     * smallImage URL
     */
    public String smallImageURL;

    /**
     * album Id
     */
    public String albumID;

    /**
     * artist ID List
     */
    public List<String> artistID;

    /**
     * artist code
     */
    public String artistCode;

    /**
     * title String
     */
    public String title;

    /**
     * subtitle String
     */
    public String subtitle;

    /**
     * third title
     */
    public String thirdTitle;

    /**
     * titleIcons String
     */
    public List<String> titleIcons;

    /**
     * subTitleIcons
     */

	public List<String> subTitleIcons;


    /**
     * showTitleOverImage
     */
    public boolean showTitleOverImage;

    /**
     * showSubtitleOverImage
     */
    public boolean showSubtitleOverImage;

    /**
     * circularImage
     */
    public boolean circularImage;

    /**
     * showAlbumView
     */
    public boolean showAlbumView;

    /**
     * showArtistView
     */
    public boolean showArtistView;

    /**
     * overlayIcon
     */
    public String overlayIcon;

    /**
     * overlayText
     */
    public String overlayText;

    /**
     * showNumbering
     */
    public boolean showNumbering;

    /**
     * numOfLikes
     */
    public int numOfLikes;

    /**
     * numOfDislikes
     */
    public int numOfDislikes;

    /**
     * showPlayButton
     */
    public boolean showPlayButton;

    /**
     * items
     */
    public List<ItemBean> items;

    /**
     * meta data
     */
    public Object metadata;

    /**
     * createTime
     */
    public long createTime;

    /**
     * Separate from isChecked: isCheck is written to the Parcel and isChecked is not, and
     * copyContent copies neither, so both keep their target values on a copy.
     */
    public boolean isCheck;

	/**
	 * Only reachable through getGenre and setGenre; it is not parcelled, not copied by copyContent
	 * and not printed by appendInfo, so it is lost when the bean is parcelled or copied.
	 */
	public String genre;

    /**
     * getAlbumUrl returns this for any bean whose isOnLine is not 1.
     */
    public String filesUrl;
    
    /**
     * Parcelled and printed by appendInfo, but copyContent does not copy it.
     */
    public String subTitleLeftIcon;
    

    /**
     * contentSimpleInfo
     */
    public ContentSimpleInfo contentSimpleInfo;

    /**
     * programExInfo
     */
    public ProgramExInfo programExInfo;

    /**
     * songExInfo
     */
    public SongExInfo songExInfo;

    /**
     * columnExInfo
     */
    public String columnExInfo;

    /**
     * Boxed so it can be null; writeToParcel writes a presence byte, 0 for null or 1 followed by
     * the long, and the Parcel constructor reads the same byte to decide whether a long follows.
     */
    public Long pk;

    /**
     * song pingyin Name
     */
    public String pingyinName;

    /**
     * song singer ID
     */
    public String singerId;

    /**
     * song file size
     */
    public String fileSize;

    /**
     * song playing duration
     */
    public int duration;

    /**
     * song online Url
     */
    public String onlineUrl;

    /**
     * song artist_pic_url
     */
    public String artistPicUrl;

    /**
     * song isChecked info
     */
    public boolean isChecked;

    /**
     * song isDrm info
     */
    public int isDrm;

    /**
     * size of ECQ Quality File
     */
    public String ecqSize;

    /**
     * size of SMQ Quality File
     */
    public String smqSize;

    /**
     * size of STQ Quality File
     */
    public String stqSize;

    /**
     * size of HQ Quality File
     */
    public String hqSize;

    /**
     * size of SQ Quality File
     */
    public String sqSize;

    /**
     * cache Song
     */
    public boolean hasCache;

    /**
     * playlist id
     */
    public String playlistId;

    /**
     * Parcelled as an int and copied by copyContent.
     */
    public int track;

    // song lyric describe
    public String lyricContent;

    // song compose
    public String compose;

    /**
     * Parcelled and copied; isHiresSong does not read it and uses the quality and audio type
     * instead.
     */
    public int hifiType;

    // song lyric link URL
    public String lrcLink;

    // song lyric trc link URL
    public String trcLink;

    /**
     * Plain string that is parcelled and copied but not read by any other method here.
     */
    public String highpre;

    /**
     * Catalog identifiers here, together with type and catalogType below, are only stored,
     * parcelled and copied.
     */
    public String catalogId;

    public String type;

    public String catalogType;

    /**
     * Written by setPlaylistCatalogID only; it is a separate field from playlistId.
     */
    public String playlistCatalogID;

    /**
     * Not read by getAlbumUrl, which uses getBigPic or filesUrl instead.
     */
    public String albumPicUrl;

    /**
     * Radio description text, parcelled and copied with the other program fields.
     */
    public String radioDesc;

    /**
     * getRootName and getRootCatalogName both return this field.
     */
    public String rootCatalogName;

    public int switchValue;
    
    /**
     * String flag written by setEncryptedState; setDownloadedEncryptType stores "1" here for AT2_0
     * and "0" for any other type. isEncryptedState() does not read this field and asks SongExInfo
     * instead.
     */
    public String isEncrypted;

    public String paySongdecodeFile;

    public String samplingrate;

    public String bitrate;

    public String mediaFileType;

    /**
     * Written by both setmExt and setExt, so either setter replaces the value.
     */
    public String mExt;

    public String style;

    public String dateAdd;

    public String esgOutUrl;

    public String tagString;

    /**
     * Both prices are parcelled as doubles and copied; no method here does arithmetic on them.
     */
    public double albumPrice;

    public double albumMemberPrice;

    /**
     * playTime and rssCount are longs that go through the Parcel with writeLong and readLong.
     */
    public long playTime;

    public long rssCount;

    /**
     * Parcelled and copied; equals and hashCode ignore it, so reordering never changes bean
     * identity.
     */
    public int order;

    // 检查状态
    public String copyrightState;

    // fingerPrint
    public String fpInfo = "";

    /**
     * Parcelled just before isHeartRecommend, the last two entries of the Parcel layout.
     */
    public String description;

    /**
     * Goes through getSongExInfo, so reading the quality of a bare bean creates a default
     * SongExInfo as a side effect.
     */
    public String getQuality() {
        return getSongExInfo().getQuality();
    }

    /**
     * Writes into the same SongExInfo that getSongExInfo creates on demand, so a quality can be
     * set before any server info is attached.
     */
    public final void setQuality(String quality) {
        getSongExInfo().setQuality(quality);
    }

    /**
     * Artist names live only in SongExInfo; no field of this class holds them.
     */
    public String getSinger() {
        return getSongExInfo().getArtistNames();
    }

    public void setSinger(String singer) {
        getSongExInfo().setArtistNames(singer);
    }

    /**
     * Album name is kept in SongExInfo, unlike albumID, which has its own field with a fallback.
     */
    public String getAlbum() {
        return getSongExInfo().getAlbumName();
    }

    public void setAlbum(String albumName) {
        getSongExInfo().setAlbumName(albumName);
    }

    /**
     * Turns the numeric level into its decimal text before the lookup, for example 3 becomes "3",
     * because SongExInfo keys its quality infos by string.
     */
    public QualityInfo getQualityInfo(int qualityLevel) {
        return getSongExInfo().findQualityInfo(qualityLevel + "");
    }

    /**
     * Replaces the list that getCurQualityInfo and isPayThree search.
     */
    public void setFileInfos(List<QualityInfo> qualityInfos) {
        getSongExInfo().setFileInfos(qualityInfos);
    }

    /**
     * Content type 19 reads the code type through getProgramType, which prefers the program info;
     * every other type reads the song's outer code type. Null or empty text gives 0, and
     * MathUtils.parseInt is called with 0 as its fallback. Example: a song code type of "7" yields
     * 7, and a lazily created SongExInfo holds "0", so it yields 0.
     */
    public int getPortal() {
        String outPortal = null;
        // content type 19 takes the portal from the program info
        if (getContentType() == 19) {
            outPortal = getProgramType();
        } else {
            outPortal = getSongExInfo().getOuterSongCodetype();
        }
        if (!TextUtils.isEmpty(outPortal)) {
            return MathUtils.parseInt(outPortal, 0);
        }
        return 0;
    }

    /**
     * Stores the number as decimal text, for example 9 becomes "9"; for content type 19 getPortal
     * may still prefer the program's code type over this value.
     */
    public final void setPortal(int portal) {
        this.getSongExInfo().setOuterSongCodetype(portal + "");
    }

    /**
     * check if is pay playonly song
     *
     * @return is pay playonly
     */
    public boolean isPlayOnly() {
        // isPlayOnly, isPureHIFI, isNeedPayPlay and isEncryptedState all go through getSongExInfo,
        // so none of them meets a null SongExInfo.
        return getSongExInfo().isPlayOnly();
    }

    /**
     * check if is pure hifi song
     *
     * @return is pure hifi
     */
    public boolean isPureHIFI() {
        return getSongExInfo().isPureHIFI();
    }

    /**
     * judge whether the song need to pay play
     *
     * @return the songNeedPayCheck
     */
    public boolean isNeedPayPlay() {
        return getSongExInfo().isNeedPayPlay();
    }

    /**
     * judge whether the song is forbidden for children
     *
     * @return the songForbiddenForChildren
     */
    public boolean isForbiddenPlayForChildren() {
        // Only the exact text "1" counts as forbidden; any other value, including null, yields
        // false because the literal is the receiver of equals.
        return "1".equals(getSongExInfo().getExplicit());
    }

    /**
     * judge whether the song is encrypted
     *
     * @return the encrypted
     */
    public boolean isEncryptedState() {
        return getSongExInfo().isEncryptedState();
    }

    /**
     * Creates the SongExInfo lazily and caches it in the field, seeding the outer song code from
     * contentID as it is at that moment; later changes to contentID do not reach this object.
     */
    public SongExInfo getSongExInfo() {
        if (songExInfo == null) {
            songExInfo = new SongExInfo();
            // use the default value to prevent NPE
            songExInfo.setOuterSongCode(contentID);
            // Code type "0" makes getPortal return 0 for a bean that has no server song info.
            songExInfo.setOuterSongCodetype("0");
        }
        return songExInfo;
    }

    /**
     * A null argument clears the field and skips the report update; the next getSongExInfo call
     * then builds a default object again.
     */
    public final void setSongExInfo(SongExInfo songExInfo) {
        this.songExInfo = songExInfo;
        // Must run after the assignment, because addRightsReportValue reads the field and not the
        // parameter.
        addRightsReportValue();
    }

    /**
     * get column ex info
     *
     * @return column ex info
     */
    public String getColumnExInfo() {
        return columnExInfo;
    }

    /**
     * Adds the rights info and pay type under the keys "contentRightsInfo" and "IS-PAY" to the
     * reportBean field, which must not be null at this point; it skips the update when songExInfo
     * is null.
     */
    private void addRightsReportValue() {
        if (songExInfo != null) {
            reportBean.with("contentRightsInfo", songExInfo.getContentRightsInfo());
            reportBean.with("IS-PAY", songExInfo.getSongPayType());
        }
    }

    /**
     * Builds a new bean and fills it through copyContent, so lists, SongExInfo and other nested
     * objects are shared between the two beans instead of duplicated.
     */
    public static ItemBean copy(ItemBean song) {
        ItemBean copied = new ItemBean();
        copied.copyContent(song);
        return copied;
    }

    /**
     * return song name of song
     *
     * @return song name
     */
    public String getSongName() {
        // Song name and title are the same field; setSongName writes through setTitle.
        return getTitle();
    }

    /**
     * set song name for song
     *
     * @param songName song name
     */
    public void setSongName(String songName) {
        this.setTitle(songName);
    }

    /**
     * return album id of song
     *
     * @return album id
     */
    public String getAlbumID() {
        // Falls back to the album code in SongExInfo when the field is null or empty, and that
        // call may create a default SongExInfo.
        if (StringUtils.isEmpty(albumID)) {
            return getSongExInfo().getAlbumCode();
        }
        return albumID;
    }

    /**
     * Aliases for getAlbumID and setAlbumID; the fallback in getAlbumID applies here too.
     */
    public String getCurAlbumId() {
        return getAlbumID();
    }

    public void setCurAlbumId(String id) {
        setAlbumID(id);
    }

    /**
     * Writes the same playlistId field as setPlaylistId.
     */
    public void setCurPlaylistID(String id) {
        this.playlistId = id;
    }

    /**
     * set Album ID for song
     *
     * @param albumID albumID
     */
    public final void setAlbumID(String albumID) {
        this.albumID = albumID;
    }

    /**
     * return file size of song
     *
     * @return file size
     */
    public String getFileSize() {
        return fileSize;
    }

    /**
     * set file size for song
     *
     * @param fileSize file size
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * return song  playing duration of song
     *
     * @return song playing duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * set song  playing duration for song
     *
     * @param duration song playing duration
     */
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * get online Url for song
     *
     * @return online URL
     */
    public String getOnlineUrl() {
        return onlineUrl;
    }

    /**
     * set online Url for song
     *
     * @param onlineUrl online URL
     */
    public void setOnlineUrl(String onlineUrl) {
        this.onlineUrl = onlineUrl;
    }

    /**
     * judge whether the song is local
     *
     * @return true if the song is local
     */
    public boolean isLocalSong() {
        // Local means isOnLine is exactly 0; a new bean has isOnLine 1, and any value other than 0
        // or 1 makes a bean neither local nor online.
        return this.getIsOnLine() == 0;
    }

    /**
     * return song lyric describe of song
     *
     * @return song lyric describe
     */
    public String getLyricContent() {
        return lyricContent;
    }

    /**
     * set song lyric describe for song
     *
     * @param lyricContent song lyric describe
     */
    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    /**
     * return song compose writer of song
     *
     * @return song compose writer
     */
    public String getCompose() {
        return compose;
    }

    /**
     * set song compose writer for song
     *
     * @param compose song compose writer
     */
    public void setCompose(String compose) {
        this.compose = compose;
    }

    public Object getMetadata() {
        return metadata;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    public String getFilesUrl() {
        return filesUrl;
    }
    
    public String getSubTitleLeftIcon() {
		return subTitleLeftIcon;
	}

	public void setSubTitleLeftIcon(String subTitleLeftIcon) {
		this.subTitleLeftIcon = subTitleLeftIcon;
	}

	public void setFilesUrl(String filesUrl) {
        this.filesUrl = filesUrl;
    }

    public int getHifiType() {
        return hifiType;
    }

    public void setHifiType(int hifiType) {
        this.hifiType = hifiType;
    }

    public String getHighpre() {
        return highpre;
    }

    public void setHighpre(String highpre) {
        this.highpre = highpre;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrcLink() {
        return trcLink;
    }

    public void setTrcLink(String trcLink) {
        this.trcLink = trcLink;
    }

    public String getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public int getTrack() {
        return track;
    }

    public void setTrack(int track) {
        this.track = track;
    }

    public String getPlaylistCatalogID() {
        return playlistCatalogID;
    }

    public void setPlaylistCatalogID(String playlistCatalogID) {
        this.playlistCatalogID = playlistCatalogID;
    }

    public String getAlbumPicUrl() {
        return albumPicUrl;
    }

    public void setAlbumPicUrl(String albumPicUrl) {
        this.albumPicUrl = albumPicUrl;
    }

    public String getArtistPicUrl() {
        return artistPicUrl;
    }

    public void setArtistPicUrl(String artistPicUrl) {
        this.artistPicUrl = artistPicUrl;
    }

    /**
     * The field comment defines 0 as not online and 1 as online; isLocalSong and isOnlineSong each
     * test one of these values.
     */
    public int getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(int isOnLine) {
        this.isOnLine = isOnLine;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getRssCount() {
        return rssCount;
    }

    public void setRssCount(long rssCount) {
        this.rssCount = rssCount;
    }

    /**
     * The download id is contentID, reached through getOnlineId and getContentID.
     */
    @Override
    public String getDownloadContentId() {
        return getOnlineId();
    }

    /**
     * return lrcLink Url for lrcLink file
     *
     * @return lrcLink Url
     */
    public String getLrcLink() {
        return lrcLink;
    }

    public void setLrcLink(String lrcLink) {
        this.lrcLink = lrcLink;
    }

    public String getCopyrightState() {
        return copyrightState;
    }

    public void setCopyrightState(String copyrightState) {
        this.copyrightState = copyrightState;
    }

    public String getRootCatalogName() {
        return rootCatalogName;
    }

    public void setRootCatalogName(String rootCatalogName) {
        this.rootCatalogName = rootCatalogName;
    }

    public int getSwitchValue() {
        return switchValue;
    }

    public void setSwitchValue(int switchValue) {
        this.switchValue = switchValue;
    }

    /**
     * Turns the SongExInfo pay flag into "1" or "0".
     */
    public String getIsPay() {
        if (this.getSongExInfo().isPay()) {
            return "1";
        }
        return "0";
    }

    /**
     * Online beans use getBigPic, which can return a synthetic "portal_contentID" value instead of
     * a URL; all others use filesUrl.
     */
    public String getAlbumUrl() {
        if (isOnlineSong()) {
            return getBigPic();
        } else {
            return getFilesUrl();
        }
    }

    public String getRootName() {
        return getRootCatalogName();
    }

    public String getTagString() {
        return tagString;
    }

    public void setTagString(String tagString) {
        this.tagString = tagString;
    }

    /**
     * Online id and contentID are the same field; setOnlineId writes through setContentID.
     */
    public String getOnlineId() {
        return getContentID();
    }

    /**
     * Returns id when it is non-empty, otherwise contentID; id starts as "" so a new bean returns
     * contentID here.
     */
    public String getId() {
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        return contentID;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public void setOnlineId(String onlineId) {
        this.setContentID(onlineId);
    }

    /**
     * True when either the big image URL or the artist picture URL is not blank; getBigPic tries
     * these same two sources first.
     */
    public boolean hasOnlinePicUrl() {
        return !StringUtils.isBlank(getBigImageURL()) || !StringUtils.isBlank(artistPicUrl);
    }

    /**
     * Reads the first artist code from SongExInfo and only for content type 1; the singerId field
     * is not read here. Example: codes {"a", "b"} with type 1 give "a", and with type 2 give null.
     */
    public String getSingerId() {
        String[] artistCodes = getSongExInfo().getArtistCodes();
        if (artistCodes.length > 0 && 1 == getContentType()) {
            return artistCodes[0];
        } else {
            return null;
        }
    }

    /**
     * The field it sets is only read by appendInfo and writeToParcel.
     */
    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    /**
     * Portal 7 formats this bean's own duration; portals 9 and 100 format the program info
     * duration, or return null when there is none; any other portal returns null.
     */
    public String getRadioDuration() {
        if (getPortal() == 7) {
            return TimeUtils.getKtPlayTime(getDuration());
        } else if (getPortal() == 9 || getPortal() == 100) {
            if (getProgramExInfo() != null) {
                return TimeUtils.getKtPlayTime(getProgramExInfo().getDuration());
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Prefers the program info's outer code type and falls back to the song code type only when
     * that is null; an empty string from the program info is returned as is, and getPortal then
     * maps it to 0.
     */
    private String getProgramType() {
        String outerCodeType = null;
        ProgramExInfo exInfo = getProgramExInfo();
        if (exInfo != null) {
            outerCodeType = exInfo.getOuterCodeType();
        }
        if (outerCodeType == null) {
            return getSongExInfo().getOuterSongCodetype();
        } else {
            return outerCodeType;
        }
    }

    public String getRadioDesc() {
        return radioDesc;
    }

    public void setRadioDesc(String radioDesc) {
        this.radioDesc = radioDesc;
    }

    /**
     * Stores the raw flag string; it is the same field getEncryptedState returns.
     */
    public void setEncryptedState(String isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    public String getPaySongdecodeFile() {
        return paySongdecodeFile;
    }

    public void setPaySongdecodeFile(String paySongdecodeFile) {
        this.paySongdecodeFile = paySongdecodeFile;
    }

    public String getEncryptedState() {
        return isEncrypted;
    }

    public String getSamplingrate() {
        return samplingrate;
    }

    public void setSamplingrate(String samplingrate) {
        this.samplingrate = samplingrate;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getMediaFileType() {
        return mediaFileType;
    }

    public void setMediaFileType(String mediaFileType) {
        this.mediaFileType = mediaFileType;
    }

    /**
     * getmExt, setmExt and setExt all share the mExt field.
     */
    public String getmExt() {
        return mExt;
    }

    public void setmExt(String mExt) {
        this.mExt = mExt;
    }

    public void setExt(String mExt) {
        this.mExt = mExt;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getDateAdd() {
        return dateAdd;
    }

    public void setDateAdd(String dateAdd) {
        this.dateAdd = dateAdd;
    }

    public String getEsgOutUrl() {
        return esgOutUrl;
    }

    public String getGenre() {
        return genre;
    }
    
    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setEsgOutUrl(String esgOutUrl) {
        this.esgOutUrl = esgOutUrl;
    }

    /**
     * contentSimpleInfo serves as the fallback source of quality infos in getCurQualityInfo and of
     * the song type in getAudioType, and supplies the status in isSupportSongCodeType.
     */
    public final void setContentSimpleInfo(ContentSimpleInfo contentSimpleInfo) {
        this.contentSimpleInfo = contentSimpleInfo;
    }

    /**
     * The field comment defines 1 as not downloaded and 2 as downloaded; setDownloaded writes one
     * of these two values.
     */
    public int getDownLoad() {
        return downLoad;
    }

    public void setDownLoad(int downLoad) {
        this.downLoad = downLoad;
    }

    /**
     * Only the value 2 counts as downloaded.
     */
    public boolean isDownLoad() {
        return this.getDownLoad() == 2;
    }

    /**
     * Parcelled, copied and printed, but not used in any logic here.
     */
    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public int getIsDrm() {
        return isDrm;
    }

    public void setIsDrm(int isDrm) {
        this.isDrm = isDrm;
    }

    public boolean isHasCache() {
        return hasCache;
    }

    public void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
    }

    /**
     * Appends comma-separated name=value pairs and reads fields directly, so no SongExInfo is
     * created as a side effect; songExInfo goes through its own toString with no label, and null
     * values print as "null". Fields such as genre, compose and smallPic are not included.
     */
    public void appendInfo(StringBuilder stringBuilder) {
        stringBuilder.append("contentType=").append(contentType);
        stringBuilder.append(", contentID=").append(contentID);
        stringBuilder.append(", id=").append(id);
        stringBuilder.append(", bigImageURL=").append(bigImageURL);
        stringBuilder.append(", midImageURL=").append(midImageURL);
        stringBuilder.append(", smallImageURL=").append(smallImageURL);
        stringBuilder.append(", albumID=").append(albumID);
        stringBuilder.append(", artistID=").append(artistID);
        stringBuilder.append(", artistCode=").append(artistCode);
        stringBuilder.append(", title=").append(title);
        stringBuilder.append(", subtitle=").append(subtitle);
        stringBuilder.append(", filesUrl=").append(filesUrl);
        stringBuilder.append(", titleIcons=").append(titleIcons);
        stringBuilder.append(", subTitleIcons=").append(subTitleIcons);
        stringBuilder.append(", showTitleOverImage=").append(showTitleOverImage);
        stringBuilder.append(", showSubtitleOverImage=").append(showSubtitleOverImage);
        stringBuilder.append(", circularImage=").append(circularImage);
        stringBuilder.append(", showAlbumView=").append(showAlbumView);
        stringBuilder.append(", showArtistView=").append(showArtistView);
        stringBuilder.append(", overlayIcon=").append(overlayIcon);
        stringBuilder.append(", overlayText=").append(overlayText);
        stringBuilder.append(", showNumbering=").append(showNumbering);
        stringBuilder.append(", numOfLikes=").append(numOfLikes);
        stringBuilder.append(", numOfDislikes=").append(numOfDislikes);
        stringBuilder.append(", showPlayButton=").append(showPlayButton);
        stringBuilder.append(", items=").append(items);
        stringBuilder.append(", createTime=").append(createTime);
        stringBuilder.append(", isCheck=").append(isCheck);
        stringBuilder.append(", subTitleLeftIcon=").append(subTitleLeftIcon);
        stringBuilder.append(", ").append(songExInfo);
        stringBuilder.append(", singerId=").append(singerId);
        stringBuilder.append(", fileSize=").append(fileSize);
        stringBuilder.append(", duration=").append(duration);
        stringBuilder.append(", onlineUrl=").append(onlineUrl);
        stringBuilder.append(", pingyinName=").append(pingyinName);
        stringBuilder.append(", playlistId=").append(playlistId);
        stringBuilder.append(", isChecked=").append(isChecked);
        stringBuilder.append(", isDrm=").append(isDrm);
        stringBuilder.append(", ecqSize=").append(ecqSize);
        stringBuilder.append(", smqSize=").append(smqSize);
        stringBuilder.append(", stqSize=").append(stqSize);
        stringBuilder.append(", hqSize=").append(hqSize);
        stringBuilder.append(", sqSize=").append(sqSize);
        stringBuilder.append(", track=").append(track);
        stringBuilder.append(", artistPicUrl =").append(artistPicUrl);
        stringBuilder.append(", isOnLine=").append(isOnLine);
        stringBuilder.append(", isDownLoad=").append(downLoad);
        stringBuilder.append(", fileID=").append(fileID);
        stringBuilder.append(", copyrightState=").append(copyrightState);
        stringBuilder.append(", fpInfo=").append(fpInfo);
        stringBuilder.append(", description=").append(description);
        stringBuilder.append(", isHeartRecommend=").append(isHeartRecommend);
    }

    public int getNumOfLikes() {
        return numOfLikes;
    }

    public final void setNumOfLikes(int numOfLikes) {
        this.numOfLikes = numOfLikes;
    }

    /**
     * getTitle and setTitle also back getSongName and setSongName.
     */
    public String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * The per-quality size strings are stored as given, never parsed here, and go through the
     * Parcel and copyContent.
     */
    public String getEcqSize() {
        return ecqSize;
    }

    public void setEcqSize(String ecqSize) {
        this.ecqSize = ecqSize;
    }

    public String getSmqSize() {
        return smqSize;
    }

    public void setSmqSize(String smqSize) {
        this.smqSize = smqSize;
    }

    public String getStqSize() {
        return stqSize;
    }

    public void setStqSize(String stqSize) {
        this.stqSize = stqSize;
    }

    public String getHqSize() {
        return hqSize;
    }

    public void setHqSize(String hqSize) {
        this.hqSize = hqSize;
    }

    public String getSqSize() {
        return sqSize;
    }

    public void setSqSize(String sqSize) {
        this.sqSize = sqSize;
    }

    /**
     * Returns the raw field; getBigPic adds fallbacks on top of it.
     */
    public String getBigImageURL() {
        return bigImageURL;
    }

    public final void setBigImageURL(String bigImageURL) {
        this.bigImageURL = bigImageURL;
    }

    /**
     * Alias that writes through setBigImageURL.
     */
    public void setBigPic(String bigPic) {
        setBigImageURL(bigPic);
    }

    /**
     * Tries the big image URL, then the artist picture URL, and for a non-local bean builds
     * "portal_contentID". Example: with both URLs empty, portal 7 and contentID "123" give
     * "7_123"; a local bean gives null.
     */
    public String getBigPic() {
        String bigPic = getBigImageURL();
        if (!TextUtils.isEmpty(bigPic)) {
            return bigPic;
        }
        if (!TextUtils.isEmpty(artistPicUrl)) {
            return artistPicUrl;
        }
        // This local variable shadows the albumID field; the field is neither read nor changed
        // here.
        String albumID = null;
        if (this.getIsOnLine() != 0) {
            albumID = getPortal() + "_" + getContentID();
        }
        return albumID;
    }

    /**
     * Reads the raw fields, with none of getBigPic's fallbacks.
     */
    public String getImageUrl(int index) {
        if (BIGIMAGE_INDEX == index) {
            return bigImageURL;
        }
        if (SMALLIMAGE_INDEX == index) {
            return smallImageURL;
        }
        return midImageURL;
    }

    public int getNumOfDislikes() {
        return numOfDislikes;
    }

    public void setNumOfDislikes(int numOfDislikes) {
        this.numOfDislikes = numOfDislikes;
    }

    public boolean isShowPlayButton() {
        return showPlayButton;
    }

    public void setShowPlayButton(boolean showPlayButton) {
        this.showPlayButton = showPlayButton;
    }

    public String getPingyinName() {
        return pingyinName;
    }

    public void setPingyinName(String pingyinName) {
        this.pingyinName = pingyinName;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMidImageURL() {
        return midImageURL;
    }

    public final void setMidImageURL(String midImageURL) {
        this.midImageURL = midImageURL;
    }

    public String getSmallImageURL() {
        return smallImageURL;
    }

    public final void setSmallImageURL(String smallImageURL) {
        this.smallImageURL = smallImageURL;
    }

   
	/**
	 * Returns the field when it is non-empty; with no songExInfo field it logs and returns the
	 * field as it is, possibly null or empty; otherwise it fills the field from SongExInfo's
	 * artist codes and caches it.
	 */
	public List<String> getArtistID() {
        if (!ArrayUtils.isEmpty(artistID)) {
            return artistID;
        }   
        // Checks the field instead of calling getSongExInfo, so no default SongExInfo is created
        // here.
        if (null == songExInfo) {
            LogManager.info(TAG, "getArtistID songExInfo is null!");
            return artistID;        
        }   
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on the
        // cached list throws UnsupportedOperationException.
        artistID = Arrays.asList(songExInfo.getArtistCodes());
        return artistID;
    }

    public final void setArtistID(List<String> artistID) {
        this.artistID = artistID;
    }

    public String getArtistCode() {
        return artistCode;
    }

    public void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }

    public String getSubTitle() {
        return subtitle;
    }

    public final void setSubTitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<String> getTitleIcons() {
        return titleIcons;
    }

    public void setTitleIcons(List<String> titleIcons) {
        this.titleIcons = titleIcons;
    }

    public List<String> getSubTitleIcons() {
        return subTitleIcons;
    }

    public  void setSubTitleIcons(List<String> subTitleIcons) {
        this.subTitleIcons = subTitleIcons;
    }

    public String getThirdTitle() {
        return thirdTitle;
    }

    public void setThirdTitle(String thirdTitle) {
        this.thirdTitle = thirdTitle;
    }

    public boolean isShowTitleOverImage() {
        return showTitleOverImage;
    }

    public void setShowTitleOverImage(boolean showTitleOverImage) {
        this.showTitleOverImage = showTitleOverImage;
    }

    public boolean isShowSubtitleOverImage() {
        return showSubtitleOverImage;
    }

    public void setShowSubtitleOverImage(boolean showSubtitleOverImage) {
        this.showSubtitleOverImage = showSubtitleOverImage;
    }

    public boolean isCircularImage() {
        return circularImage;
    }

    public void setCircularImage(boolean circularImage) {
        this.circularImage = circularImage;
    }

    public boolean isShowAlbumView() {
        return showAlbumView;
    }

    public final void setShowAlbumView(boolean showAlbumView) {
        this.showAlbumView = showAlbumView;
    }

    public boolean isShowArtistView() {
        return showArtistView;
    }

    public final void setShowArtistView(boolean showArtistView) {
        this.showArtistView = showArtistView;
    }

    public String getOverlayIcon() {
        return overlayIcon;
    }

    public void setOverlayIcon(String overlayIcon) {
        this.overlayIcon = overlayIcon;
    }

    public String getOverlayText() {
        return overlayText;
    }

    public void setOverlayText(String overlayText) {
        this.overlayText = overlayText;
    }

    public boolean isShowNumbering() {
        return showNumbering;
    }

    public void setShowNumbering(boolean showNumbering) {
        this.showNumbering = showNumbering;
    }

    /**
     * Child items are parcelled recursively but copyContent does not copy them.
     */
    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * Never returns null; an unset playlist id reads as "".
     */
    public String getPlaylistId() {
        return playlistId == null ? "" : playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public double getAlbumPrice() {
        return albumPrice;
    }

    public void setAlbumPrice(double albumPrice) {
        this.albumPrice = albumPrice;
    }

    public double getAlbumMemberPrice() {
        return albumMemberPrice;
    }

    public void setAlbumMemberPrice(double albumMemberPrice) {
        this.albumMemberPrice = albumMemberPrice;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Can still return null after direct field assignment, copyContent or Parcel reading, since
     * only setContentID passes the value through StringUtils.nonNull.
     */
    public String getContentID() {
        return contentID;
    }

    /**
     * Setter of ContentID
     *
     * @param contentID The content id
     */
    public final void setContentID(String contentID) {
        // Passes the value through StringUtils.nonNull before storing it; direct field writes,
        // copyContent and the Parcel constructor do not.
        this.contentID = StringUtils.nonNull(contentID);
    }

    /**
     * Returns "" when the quality is empty or has no match, otherwise the matched QualityInfo's
     * download value, which may itself be null.
     */
    public String getCurQualityDownloadPermission(String quality) {
        QualityInfo downloadInfo = getCurQualityInfo(quality);
        if (downloadInfo == null) {
            return "";
        } else {
            return downloadInfo.getDownload();
        }
    }

    /**
     * Same lookup as the download variant, but returns the streaming value.
     */
    public String getCurQualityStreamingPermission(String quality) {
        QualityInfo streamingInfo = getCurQualityInfo(quality);
        if (streamingInfo == null) {
            return "";
        } else {
            return streamingInfo.getStreaming();
        }
    }

    /**
     * Looks first in the songExInfo field's file infos, without creating one, then in
     * contentSimpleInfo's SongExInfo when the first list is empty, and returns the first entry
     * whose quality text equals the argument. Example: quality "2" against entries "1" and "2"
     * returns the second entry; quality "5" returns null.
     */
    private QualityInfo getCurQualityInfo(String quality) {
        if (StringUtils.isEmpty(quality)) {
            LogManager.error(TAG, "getCurQualityInfo input quality error!");
            return null;
        }
        List<QualityInfo> qualityInfos = null;
        if (null != songExInfo) {
            qualityInfos = songExInfo.getFileInfos();
        } else {
            LogManager.info(TAG, "getCurQualityInfo songExInfo is null!");
        }

        if (ArrayUtils.isEmpty(qualityInfos)) {
            if (null != contentSimpleInfo && null != contentSimpleInfo.getSongExInfo()) {
                qualityInfos = contentSimpleInfo.getSongExInfo().getFileInfos();
            } else {
                LogManager.info(TAG, "getCurQualityInfo contentSimpleInfo is null!");
            }
        }

        if (ArrayUtils.isEmpty(qualityInfos)) {
            LogManager.error(TAG, "getCurQualityInfo not found qualityInfos!");
            return null;
        }

        for (QualityInfo qualityInfoItem : qualityInfos) {
            // Equal quality strings match and the loop stops at the first match, so duplicate
            // quality entries after it are never returned.
            if (StringUtils.sEquals(qualityInfoItem.getQuality(), quality)) {
                return qualityInfoItem;
            }
        }
        return null;
    }

    public ContentSimpleInfo getContentSimpleInfo() {
        return contentSimpleInfo;
    }

    /**
     * May return null; getRadioDuration, isPaySong and isQTSongNeedPay check for that before use.
     */
    public ProgramExInfo getProgramExInfo() {
        return programExInfo;
    }

    public final void setProgramExInfo(ProgramExInfo programExInfo) {

        this.programExInfo = programExInfo;
    }

    /**
     * Getter of ContentType
     *
     * @return the content type
     */
    public int getContentType() {
        return contentType;
    }

    /**
     * Setter of ContentType
     *
     * @param contentType The content type
     */
    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Getter of ContentType String
     *
     * @return the content type
     */
    public String getContentTypeStr() {
        // Decimal text of the content type, for example 19 becomes "19".
        return String.valueOf(getContentType());
    }

    /**
     * Returns 0 for a local bean with no contentID, 1 when contentID is empty on a non-local bean
     * or equals a non-empty id, and 2 otherwise. Example: id "" and contentID "abc" give 2; id
     * "abc" and contentID "abc" give 1.
     */
    public int getAddType() {
        if (TextUtils.isEmpty(getContentID())) {
            if (isLocalSong()) {
                return 0;
            }
            // Side effect: copies id into contentID through setContentID before returning, so
            // later calls see id stored there.
            setContentID(id);
            return 1;
        } else {
            if (!TextUtils.isEmpty(id) && id.equals(getContentID())) {
                return 1;
            }
            return 2;
        }
    }

    /**
     * Can the item to be shared
     *
     * @return can share
     */
    public boolean canShare() {
        // Shareable when there is no low-quality info or its streaming value, parsed with 0 as the
        // fallback, is below 3. Example: streaming "2" allows sharing, while "3" or "4" does not.
        QualityInfo qualityInfo = this.getSongExInfo().getLowQuality();
        return qualityInfo == null || MathUtils.parseInt(qualityInfo.getStreaming(), 0) < MathUtils.parseInt(PLAYING_QUALITY_SQ + "", 0);
    }

    /**
     * check if the KT song needs pay
     */
    private boolean isKtSongNeedPay() {
        // Portal 7 with a blank online URL counts as needing payment.
        if (7 == getPortal() && StringUtils.isBlank(getOnlineUrl())) {
            return true;
        }
        return false;
    }

    /**
     * QT or KT radio is pay check
     */
    public boolean isRadioNeedPay() {
        // True when either the portal 9 or 100 purchase check or the portal 7 URL check says
        // payment is needed.
        return isQTSongNeedPay() || isKtSongNeedPay();
    }

    /**
     * Needs program info, a portal of 7, 9 or 100, and a free flag of exactly "0"; a null free
     * flag gives false.
     */
    public boolean isPaySong() {
        return getProgramExInfo() != null && (7 == getPortal() || 9 == getPortal() || 100 == getPortal())
                && "0".equals(getProgramExInfo().getFree());
    }
    
    /**
     * Portals 9 and 100 need payment when the program's bought flag is empty or "0"; any other
     * bought value counts as bought.
     */
    private boolean isQTSongNeedPay() {
        return (9 == getPortal() || 100 == getPortal()) && getProgramExInfo() != null
                && (TextUtils.isEmpty(getProgramExInfo().getBought()) || "0".equals(getProgramExInfo().getBought()));
    }    

    /**
     * check if every file info up to SQ quality has streaming permission "3"
     *
     * @return true if the encrypted song only has such file infos
     */
    public boolean isPayThree() {
        // Only encrypted songs with a non-empty file info list can pass. Entries with quality
        // above 3 are skipped, and unparsable quality counts as 1 and is checked. Example:
        // qualities 1, 2 and 3 with streaming "3" and quality 4 with "1" give true; any checked
        // entry with "2" gives false.
        if (isEncryptedState()) {
            if (songExInfo != null && !ArrayUtils.isEmpty(songExInfo.getFileInfos())) {
                String streaming = "";
                for (QualityInfo qualityInfoItem : songExInfo.getFileInfos()) {
                    if (MathUtils.parseInt(qualityInfoItem.getQuality(), 1) > PLAYING_QUALITY_SQ) {
                        continue;
                    }
                    streaming = qualityInfoItem.getStreaming();
                    if (!StringUtils.sEquals(streaming, "3")) {
                        return false;
                    }
                }
                // streaming still holds "" if every entry was skipped, so a list with only
                // qualities above 3 returns false.
                return StringUtils.sEquals(streaming, "3");
            }
        }
        return false;
    }

    /**
     * check if song is support WATCH
     *
     * @return TRUE if song is support WATCH
     */
    public boolean isSupportWatchTrans() {
        // Local beans always pass; a downloaded bean with no device type list passes; otherwise
        // the device type list must contain "Watch".
        if (isLocalSong()) {
            return true;
        }
        List<String> deviceTypes = getSongExInfo().getDeviceTypes();
        if (ArrayUtils.isEmpty(deviceTypes) && isDownLoad()) {
            return true;
        }
        return ArrayUtils.isContains(deviceTypes, "Watch");
    }

    /**
     * Whether support SongCodeType
     *
     * @return true if the song is local, downloaded without encryption, or its song code type is supported
     */
    public boolean isSupportSongCodeType() {
        // Local beans pass, as do downloaded beans whose encrypt type is null or Plain. Otherwise
        // the portal must be supported by MobileStartup, and then contentSimpleInfo's status
        // decides, defaulting to true when there is no contentSimpleInfo.
        if (isLocalSong()) {
            return true;
        }
        // Holds only 0 or 1 as a flag for the downloaded-and-unencrypted case.
        int encryptCheck = 0;
        if (isDownLoad() && (null == downloadedEncryptType || downloadedEncryptType == DownloadItemBean.EncryptType.Plain)) {
            encryptCheck = 1;
        }
        if (encryptCheck != 0) {
            return true;
        }
        if (!MobileStartup.isSupportSongCodeType(getPortal())) {
            return false;
        } else {
            if (contentSimpleInfo == null) {
                return true;
            }
            return contentSimpleInfo.getStatus();
        }
    }

    /**
     * A null source is ignored. Fields are copied by reference, so lists and nested info objects
     * end up shared. Some fields, such as midImageURL, smallImageURL, items, compose, pk, metadata
     * and isHeartRecommend, keep the target's own values.
     */
    public void copyContent(ItemBean song) {
        if (song == null) {
            return;
        }

        title = song.title;
        contentID = song.contentID;
        albumID = song.albumID;
        artistID = song.artistID;
        artistCode = song.artistCode;

        // When the source's metadata is a ContentSimpleInfo its subtitle takes priority over the
        // source's subtitle field, while metadata itself is not copied.
        if (song.metadata instanceof ContentSimpleInfo) {
            subtitle = ((ContentSimpleInfo) song.metadata).getSubTitle();
        } else {
            subtitle = song.subtitle;
        }

        bigImageURL = song.bigImageURL;
        contentType = song.contentType;
        titleIcons = song.titleIcons;
        subTitleIcons = song.subTitleIcons;
        thirdTitle = song.thirdTitle;
        showAlbumView = song.showAlbumView;
        showArtistView = song.showArtistView;
        // Uses the getter, so a source with no SongExInfo gets a default one, and both beans then
        // share it, so a setQuality on the copy also changes the source. It bypasses
        // setSongExInfo, so no report values are added here.
        songExInfo = song.getSongExInfo();
        programExInfo = song.programExInfo;
        contentSimpleInfo = song.contentSimpleInfo;

        columnExInfo = song.columnExInfo;
        hifiType = song.hifiType;
        pingyinName = song.pingyinName;
        singerId = song.singerId;
        fileSize = song.fileSize;
        duration = song.duration;
        lyricContent = song.lyricContent;
        isDrm = song.isDrm;
        onlineUrl = song.onlineUrl;
        lrcLink = song.lrcLink;
        trcLink = song.trcLink;
        highpre = song.highpre;
        catalogId = song.catalogId;
        ecqSize = song.ecqSize;
        smqSize = song.smqSize;
        stqSize = song.stqSize;
        hqSize = song.hqSize;
        sqSize = song.sqSize;
        type = song.type;
        playlistCatalogID = song.playlistCatalogID;
        catalogType = song.catalogType;
        albumPicUrl = song.albumPicUrl;
        artistPicUrl = song.artistPicUrl;
        hasCache = song.hasCache;
        track = song.track;
        playlistId = song.playlistId;
        switchValue = song.switchValue;
        playTime = song.playTime;
        order = song.order;
        rssCount = song.rssCount;
        radioDesc = song.radioDesc;
        rootCatalogName = song.rootCatalogName;
        isEncrypted = song.isEncrypted;
        paySongdecodeFile = song.paySongdecodeFile;
        samplingrate = song.samplingrate;
        bitrate = song.bitrate;
        mediaFileType = song.mediaFileType;
        mExt = song.mExt;
        style = song.style;
        esgOutUrl = song.esgOutUrl;
        dateAdd = song.dateAdd;
        albumMemberPrice = song.albumMemberPrice;
        albumPrice = song.albumPrice;
        tagString = song.tagString;
        id = song.id;
        isOnLine = song.isOnLine;
        downLoad = song.downLoad;
        filesUrl = song.filesUrl;
        // Both beans hold the same ReportBean object afterwards.
        reportBean = song.reportBean;
        isHide = song.isHide;
        downloadedQuality = song.downloadedQuality;
        isFromLocalAudioBook = song.isFromLocalAudioBook;
        fileID = song.fileID;
        copyrightState = song.copyrightState;
        fpInfo = song.fpInfo;
        downloadedEncryptType = song.downloadedEncryptType;
        description = song.description;
    }

    /**
     * Identity is contentType plus contentID only, and the classes must match exactly, so a
     * subclass instance never equals a plain ItemBean. Example: two beans of type 1 with contentID
     * "42" are equal even with different titles.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemBean other = (ItemBean) o;
        if (contentType != other.contentType) {
            return false;
        }
        return contentID != null ? contentID.equals(other.contentID) : other.contentID == null;
    }

    @Override
    public int hashCode() {
        // Gives 31 times contentType plus the contentID hash, with 0 for null, which matches
        // equals. Changing either field changes the hash, so change them only while the bean is
        // not a key in a hash-based collection.
        int result = contentType * 31;
        return result + (contentID != null ? contentID.hashCode() : 0);
    }

    /**
     * Set whether the content is checked
     *
     * @param isChecked is checked
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * return true if the content is checked
     *
     * @return is checked
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Get report bean
     *
     * @return report bean
     */
    public ReportBean getReportBean() {
        // Recreates the report bean when the field is null, for example after copyContent from a
        // bean with none.
        if (reportBean == null) {
            reportBean = new ReportBean();
        }
        return reportBean;
    }

    /**
     * Merges into the field directly, not through getReportBean, so the field must not be null
     * here.
     */
    public void setReportBean(ReportBean bean) {
        reportBean.with(bean);
    }

    /**
     * Order matters: the current values go into the incoming bean first, then that bean is merged
     * back into the field.
     */
    public void setReportBeanNotCover(ReportBean bean) {
        ignoreUpdateReportValues(bean);
        reportBean.with(bean);
    }

    // copies the current report values into the given bean so they are kept when it is merged back
    private void ignoreUpdateReportValues(ReportBean bean) {
        if (bean == null) {
            return;
        }
        bean.with(reportBean);
    }

    /**
     * check if the song is hi-res
     *
     * @return true if the song quality is hi-res
     */
    public static boolean isHiRes(SongBean song) {
        // Static and null-safe; only a quality of exactly "4" counts.
        return song != null && "4".equals(song.getQuality());
    }

    /**
     * is HiresSong
     *
     * @return boolean
     */
    public boolean isHiresSong() {
        // True for quality "4", or for audio type 1 or 2; comparing String.valueOf of the int to
        // "1" or "2" is the same as comparing the int. getQuality may create a default SongExInfo.
        return "4".equals(getQuality()) || "1".equals(String.valueOf(getAudioType())) || "2".equals(String.valueOf(getAudioType()));
    }

    /**
     * get audio type
     *
     * @return int
     */
    public int getAudioType() {
        // Reads the songExInfo field without creating one, falls back to contentSimpleInfo's
        // SongExInfo, and returns 0 when neither exists.
        int qualityLevel = 0;
        if (null == songExInfo) {
            LogManager.info(TAG, "getCurQualityInfo songExInfo is null!");
            if (null != contentSimpleInfo && null != contentSimpleInfo.getSongExInfo()) {
                qualityLevel = contentSimpleInfo.getSongExInfo().getSongType();
            } else {
                LogManager.info(TAG, "getCurQualityInfo contentSimpleInfo is null!");
            }
        } else {
            qualityLevel = songExInfo.getSongType();
        }

        return qualityLevel;
    }

    /**
     * isUnDownload
     *
     * @return if not download
     */
    public boolean isUnDownload() {
        // True only for an online bean, isOnLine 1, whose download state is 1.
        return isOnlineSong() && getDownLoad() == 1;
    }

    /**
     * Is OnLineSong
     *
     * @return whether is Online song
     */
    public boolean isOnlineSong() {
        return this.getIsOnLine() == 1;
    }

    /**
     * Starts as "1" from the field initializer until setDownloadedQuality replaces it.
     */
    @Override
    public String getDownloadedQuality() {
        return downloadedQuality;
    }

    @Override
    public void setDownloadedQuality(String downloadedQuality) {
        this.downloadedQuality = downloadedQuality;
    }

    /**
     * setDownloaded
     *
     * @param success {@code true} if success
     */
    @Override
    public void setDownloaded(boolean success) {
        // Maps the result onto the download codes: true gives 2 and false gives 1.
        if (success == true) {
            this.setDownLoad(2);
        } else {
            this.setDownLoad(1);
        }
    }

    /**
     * setDownloadedEncryptType
     *
     * @param downloadedEncryptType {@code EncryptType} encrypt type
     */
    @Override
    public void setDownloadedEncryptType(DownloadItemBean.EncryptType downloadedEncryptType) {
        // Also updates the isEncrypted string: AT2_0 gives "1", and any other type, including
        // null, gives "0", because the call is made on the constant and not on the argument.
        this.downloadedEncryptType = downloadedEncryptType;
        this.setEncryptedState(DownloadItemBean.EncryptType.AT2_0.equals(downloadedEncryptType)?"1":"0");
    }

    /**
     * setDownloadPath
     *
     * @param downloadPath String
     */
    @Override
    public void setDownloadPath(String downloadPath) { }

    /**
     * Can return null if null was set, although writeToParcel sends Plain in that case.
     */
    @Override
    public DownloadItemBean.EncryptType getDownloadedEncryptType() {
        return this.downloadedEncryptType;
    }

    public String getFpInfo() {
        return fpInfo;
    }

    public void setFpInfo(String fpInfo) {
        this.fpInfo = fpInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * isCheck and isChecked are separate flags with separate accessors.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
    /**
     * Parcelled and copied; no logic here reads it.
     */
    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isFromLocalAudioBook() {
        return isFromLocalAudioBook;
    }

    public void setFromLocalAudioBook(boolean fromLocalAudioBook) {
        isFromLocalAudioBook = fromLocalAudioBook;
    }

	@Override
	public String toString() {
        // Output is exactly what appendInfo writes.
        StringBuilder stringBuilder = new StringBuilder(INITIAL_SIZE);
        appendInfo(stringBuilder);
        return stringBuilder.toString();
	}

	@Override
	public int describeContents() {
		// No flags are returned because the bean writes only plain values and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor must read in the same
        // order; adding or moving a field means changing both places together. Booleans travel as
        // bytes 1 or 0.
        dest.writeInt(contentType);
        dest.writeString(contentID);
        dest.writeString(bigImageURL);
        dest.writeString(midImageURL);
        dest.writeString(smallImageURL);
        dest.writeString(albumID);
        dest.writeStringList(artistID);
        dest.writeString(artistCode);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(thirdTitle);
        dest.writeStringList(titleIcons);
        dest.writeStringList(subTitleIcons);
        dest.writeByte((byte) (showTitleOverImage ? 1 : 0));
        dest.writeByte((byte) (showSubtitleOverImage ? 1 : 0));
        dest.writeByte((byte) (circularImage ? 1 : 0));
        dest.writeByte((byte) (showAlbumView ? 1 : 0));
        dest.writeByte((byte) (showArtistView ? 1 : 0));
        dest.writeString(overlayIcon);
        dest.writeString(overlayText);
        dest.writeByte((byte) (showNumbering ? 1 : 0));
        dest.writeInt(numOfLikes);
        dest.writeInt(numOfDislikes);
        dest.writeByte((byte) (showPlayButton ? 1 : 0));
        // Each child item is written with this same method, so nested lists follow the same
        // layout.
        dest.writeTypedList(items);
        dest.writeLong(createTime);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(filesUrl);
        dest.writeString(subTitleLeftIcon);
        // songExInfo travels as JSON text through GsonUtils, not as parcelled fields, so its
        // contents follow its Gson mapping.
        dest.writeString(GsonUtils.toJson(songExInfo));
        if (pk == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(pk);
        }
        dest.writeString(pingyinName);
        dest.writeString(singerId);
        dest.writeString(fileSize);
        dest.writeInt(duration);
        dest.writeString(artistPicUrl);
        dest.writeString(lrcLink);
        dest.writeInt(isDrm);
        dest.writeString(ecqSize);
        dest.writeString(smqSize);
        dest.writeString(stqSize);
        dest.writeString(hqSize);
        dest.writeString(sqSize);
        dest.writeString(onlineUrl);
        dest.writeInt(track);
        dest.writeString(playlistId);
        dest.writeString(lyricContent);
        dest.writeString(compose);
        dest.writeString(trcLink);
        dest.writeString(highpre);
        dest.writeString(catalogId);
        dest.writeString(type);
        dest.writeString(catalogType);
        dest.writeString(playlistCatalogID);
        dest.writeString(albumPicUrl);
        dest.writeString(radioDesc);
        dest.writeString(rootCatalogName);
        dest.writeString(isEncrypted);
        dest.writeString(paySongdecodeFile);
        dest.writeString(samplingrate);
        dest.writeString(bitrate);
        dest.writeString(mediaFileType);
        dest.writeString(mExt);
        dest.writeString(style);
        dest.writeString(dateAdd);
        dest.writeString(esgOutUrl);
        dest.writeString(tagString);
        dest.writeDouble(albumPrice);
        dest.writeDouble(albumMemberPrice);
        dest.writeLong(playTime);
        dest.writeLong(rssCount);
        dest.writeInt(hifiType);
        dest.writeInt(switchValue);
        dest.writeInt(order);
        // Written as it is; the constructor turns a null read back into "".
        dest.writeString(id);
        dest.writeInt(isOnLine);
        dest.writeInt(downLoad);
        if (reportBean != null) {
            reportBean.writeToParcel(dest, 0);
        }
        dest.writeByte((byte) (isHide ? 1 : 0));
        dest.writeByte((byte) (isFromLocalAudioBook ? 1 : 0));
        dest.writeString(fileID);
        dest.writeString(copyrightState);
        dest.writeString(fpInfo);
        (downloadedEncryptType == null ? DownloadItemBean.EncryptType.Plain : downloadedEncryptType).toParcel(dest);
        dest.writeString(description);
        // Last value in the layout, read last by the constructor.
        dest.writeByte((byte) (isHeartRecommend ? 1 : 0));
	}

	/**
	 * Android uses this creator to rebuild beans from a Parcel, including the nested items list
	 * read through createTypedArrayList.
	 */
	public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
		@Override
		public ItemBean createFromParcel(Parcel source) {
			return new ItemBean(source);
		}

		@Override
		public ItemBean[] newArray(int size) {
			return new ItemBean[size];
		}
	};

    /**
     * Field initializers supply the defaults: id "", downLoad 1, isOnLine 1, downloadedQuality
     * "1", encrypt type Plain, fpInfo "" and a fresh ReportBean.
     */
    public ItemBean() {
    }

	// 读字段过程要和写字段过程一致
	public ItemBean(Parcel in) {
        // Reads each value in the same order writeToParcel wrote it; a mismatch shifts every later
        // read.
        contentType = in.readInt();
        contentID = in.readString();
        bigImageURL = in.readString();
        midImageURL = in.readString();
        smallImageURL = in.readString();
        albumID = in.readString();
        artistID = in.createStringArrayList();
        artistCode = in.readString();
        title = in.readString();
        subtitle = in.readString();
        thirdTitle = in.readString();
        titleIcons = in.createStringArrayList();
        subTitleIcons = in.createStringArrayList();
        showTitleOverImage = in.readByte() != 0;
        showSubtitleOverImage = in.readByte() != 0;
        circularImage = in.readByte() != 0;
        showAlbumView = in.readByte() != 0;
        showArtistView = in.readByte() != 0;
        overlayIcon = in.readString();
        overlayText = in.readString();
        showNumbering = in.readByte() != 0;
        numOfLikes = in.readInt();
        numOfDislikes = in.readInt();
        showPlayButton = in.readByte() != 0;
        // Child items are rebuilt recursively through CREATOR.
        items = in.createTypedArrayList(ItemBean.CREATOR);
        createTime = in.readLong();
        isCheck = in.readByte() != 0;
        filesUrl = in.readString();
        subTitleLeftIcon = in.readString();
        // The JSON written by writeToParcel is parsed back into a new SongExInfo object.
        songExInfo = GsonUtils.fromJson(in.readString(), SongExInfo.class);
        if (in.readByte() == 0) {
            pk = null;
        } else {
            pk = in.readLong();
        }
        pingyinName = in.readString();
        singerId = in.readString();
        fileSize = in.readString();
        duration = in.readInt();
        artistPicUrl = in.readString();
        lrcLink = in.readString();
        isDrm = in.readInt();
        ecqSize = in.readString();
        smqSize = in.readString();
        stqSize = in.readString();
        hqSize = in.readString();
        sqSize = in.readString();
        onlineUrl = in.readString();
        track = in.readInt();
        playlistId = in.readString();
        lyricContent = in.readString();
        compose = in.readString();
        trcLink = in.readString();
        highpre = in.readString();
        catalogId = in.readString();
        type = in.readString();
        catalogType = in.readString();
        playlistCatalogID = in.readString();
        albumPicUrl = in.readString();
        radioDesc = in.readString();
        rootCatalogName = in.readString();
        isEncrypted = in.readString();
        paySongdecodeFile = in.readString();
        samplingrate = in.readString();
        bitrate = in.readString();
        mediaFileType = in.readString();
        mExt = in.readString();
        style = in.readString();
        dateAdd = in.readString();
        esgOutUrl = in.readString();
        tagString = in.readString();
        albumPrice = in.readDouble();
        albumMemberPrice = in.readDouble();
        playTime = in.readLong();
        rssCount = in.readLong();
        hifiType = in.readInt();
        switchValue = in.readInt();
        order = in.readInt();
        String readId = in.readString();
        // A null id becomes "", keeping the field initializer's non-null default so getId falls
        // back to contentID.
        id = readId != null ? readId : "";
        isOnLine = in.readInt();
        downLoad = in.readInt();
        // The report bean reads its own part of the Parcel at this position.
        reportBean = new ReportBean(in);
        isHide = in.readByte() != 0;
        isFromLocalAudioBook = in.readByte() != 0;
        fileID = in.readString();
        copyrightState = in.readString();
        fpInfo = in.readString();
        // The encrypt type reads its own encoding from the Parcel, matching its toParcel call in
        // writeToParcel.
        downloadedEncryptType = DownloadItemBean.EncryptType.fromParcel(in);
        description = in.readString();
        isHeartRecommend = in.readByte() != 0;
	}

    /**
     * Returns the same value as the serialVersionUID constant.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    /**
     * Separate from smallImageURL and read only by getSmallPic; it is not parcelled or copied.
     */
    public String smallPic;

    /**
     * Starts as "" so getId returns contentID until an id is set.
     */
    public String id = "";

    /**
     * Parcelled, copied and printed; not used in any logic.
     */
    public String fileID;

	/**
	 * {@code downloadedQuality}
	 *
	 */
    public String downloadedQuality = "1";

    /**
     * Both flags default to false and go through the Parcel as bytes.
     */
    public boolean isHide = false;

    public boolean isFromLocalAudioBook = false;

    /**
     * Created with the bean so addRightsReportValue and setReportBean can use the field without a
     * null check.
     */
    public ReportBean reportBean = new ReportBean();

	/**
	 * whether is downloaded: 1: no, 2: yes.
	 */
    public int downLoad = 1;

	/**
	 * whether is online song : 0:no, 1:yes.
	 */
    public int isOnLine = 1;
    
    /**
     * writeToParcel writes Plain in place of a null value, so a null type reads back as Plain.
     */
    public DownloadItemBean.EncryptType downloadedEncryptType = DownloadItemBean.EncryptType.Plain;

    /**
     * A flag to determine if it is a heart recommendation
     */
    public boolean isHeartRecommend;

    /**
     * Parcelled and printed by appendInfo, but copyContent does not copy it.
     */
    public boolean isHeartRecommend() {
        return isHeartRecommend;
    }

    public void setHeartRecommend(boolean isHeartRecommend) {
        this.isHeartRecommend = isHeartRecommend;
    }
}
