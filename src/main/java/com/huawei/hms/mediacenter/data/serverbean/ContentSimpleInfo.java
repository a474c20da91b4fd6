/*
 * Holds one content item received from a server as JSON: flat string fields plus typed
 * sub-objects. It can also be passed between Android components as a Parcelable. After Gson fills
 * the annotated fields, the nested deserializer calls buildContentExInfo. That call parses the
 * extendInfo string into extendInfoObject, then uses contentType to parse the contentExInfo JSON
 * string into one typed sub-object and sets isCheckExInfo. Several getters substitute a default or
 * a fresh instance when their field is null. writeToParcel and the Parcel constructor must handle
 * fields in the same order, after the superclass's own fields.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.AssertUtils;
import com.huawei.hms.common.utils.GsonUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.bean.ReportBean;

import java.lang.reflect.Type;
import java.util.List;

public class ContentSimpleInfo extends BaseContentInfo implements Parcelable {
    /**
     * 默认对象
     */
    public static final ContentSimpleInfo DEFAULT = new ContentSimpleInfo();

    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor;
     * newArray only allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<ContentSimpleInfo> CREATOR = new Parcelable.Creator<ContentSimpleInfo>() {
        public ContentSimpleInfo createFromParcel(Parcel parcel) {
            return new ContentSimpleInfo(parcel);
        }

        public ContentSimpleInfo[] newArray(int size) {
            return new ContentSimpleInfo[size];
        }
    };

    /**
     * Has no initializer, so it stays null unless set through setLetter or read back from a
     * parcel.
     */
    public String letter;

    /**
     * 根算法id
     */
    public String rootAlgId = "";

    /**
     * 子场景；默认为空
     */
    public String subScenario = "";

    /**
     * 上报参数
     */
    public ReportBean reportBean = new ReportBean();

    /**
     * 抽取后判断的标志
     */
    public boolean isCheckExInfo = false;

    /**
     * 内容ID
     */
    @Expose
    @SerializedName("contentID")
    public String contentID = "";

    /**
     * 内容名称
     */
    @Expose
    @SerializedName("contentName")
    public String contentName = "";

    /**
     * 内容类型
     */
    @Expose
    @SerializedName("contentType")
    public String contentType = "";

    /**
     * 所属专辑ID
     */
    @Expose
    @SerializedName("albumID")
    public String albumID = "";

    /**
     * 所属歌手ID
     */
    @Expose
    @SerializedName("artistID")
    public List<String> artistID;

    /**
     * 所属歌手名字
     */
    @Expose
    @SerializedName("artistName")
    public String artistName = "";

    /**
     * 所属专辑名称
     */
    @Expose
    @SerializedName("albumName")
    public String albumName = "";

    /**
     * Starts as the shared BannerExInfo.DEFAULT instance and is replaced only when the incoming
     * JSON supplies a bannerExInfo value.
     */
    @Expose
    @SerializedName("bannerExInfo")
    public BannerExInfo bannerExInfo = BannerExInfo.DEFAULT;

    @Expose
    @SerializedName("layoutExInfo")
    public LayoutExInfo layoutExInfo = LayoutExInfo.DEFAULT;

    /**
     * Raw JSON text; getExtendInfos parses it into extendInfoObject once and then serves the
     * cached object.
     */
    @Expose
    @SerializedName("extendInfo")
    public String extendInfo = "";

    @Expose
    @SerializedName("actionExInfo")
    public ActionExInfo actionExInfo = ActionExInfo.DEFAULT;

    @Expose
    @SerializedName("campaignExInfo")
    public CampaignExInfo campaignExInfo = CampaignExInfo.DEFAULT;

    /**
     * Raw JSON text whose shape depends on contentType; buildContentExInfo parses it into the
     * matching typed field, and createContentExInfo parses it into any requested class.
     */
    @Expose
    @SerializedName("contentExInfo")
    public String contentExInfo = "";

    /**
     * 如果这个值为空，则取contentName
     */
    @Expose
    @SerializedName("keyName")
    public String keyName = "";

    /**
     * 子算法id
     */
    @Expose
    @SerializedName("subAlgId")
    public String subAlgId = "";

    @Expose
    @SerializedName("maskingURL")
    public String maskingURL = "";

    /**
     * 榜单属性
     */
    @Expose
    @SerializedName("rankInfo")
    public RankInfo rankInfo = RankInfo.DEFAULT;

    @Expose
    @SerializedName("portal")
    public String portal = "";

    /**
     * 品质化
     */
    @Expose
    @SerializedName("qualityType")
    public String qualityType = "";

    /**
     * 全量扩展信息
     */
    public ExtendInfo extendInfoObject;

    /**
     * 歌曲对象
     */
    public SongExInfo songExInfo = new SongExInfo();

    /**
     * 节目单对象
     */
    public ProgramExInfo programExInfo = ProgramExInfo.DEFAULT;

    /**
     * 有声书对象
     */
    public AudioBookExInfo audioBookExInfo = AudioBookExInfo.DEFAULT;

    /**
     * 专辑对象
     */
    public AlbumExInfo albumExInfo = AlbumExInfo.DEFAULT;

    /**
     * 歌手对象
     */
    public ArtistInfo artistInfo;

    /**
     * 榜单对象
     */
    public ChartExInfo chartExInfo;

    /**
     * 歌单对象
     */
    public PlayListInfo playListInfo;

    /**
     * 用户对象
     */
    public UserExInfo userExInfo;

    /**
     * Written to and read from the parcel like the other Parcelable sub-objects, but has no null
     * fallback in its getter.
     */
    @Expose
    @SerializedName("tips")
    public Tips tips = Tips.DEFAULT;

    /**
     * 构造函数
     */
    public ContentSimpleInfo() {
    }

    /**
     * 是否全部离线
     *
     * @param items items
     * @return boolean
     */
    public static boolean isAllOffLine(List<ContentSimpleInfo> items) {
        // An empty list counts as all offline, so the method returns true without looking at any
        // item.
        if (ArrayUtils.isEmpty(items)) {
            return true;
        }
        for (ContentSimpleInfo item : items) {
            // A single item whose getStatus is true proves the list is not all offline; for
            // statuses [false, true] the loop returns false at the second item.
            if (item.getStatus()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 创建对象
     */
    public void buildContentExInfo() {
        // Supplies the Gson from GsonUtils.buildGsonWithoutExpose, so callers without their own
        // Gson get the same parsing as the deserializer path.
        buildContentExInfo(GsonUtils.buildGsonWithoutExpose());
    }

    /**
     * 根据类型获取contentExInfo对象
     *
     * @param type type
     * @param <T> type
     * @return type
     */
    public <T> T createContentExInfo(Class<T> type) {
        // Parses contentExInfo again on every call and caches nothing, unlike buildContentExInfo,
        // which stores each result in a field.
        return GsonUtils.fromJson(contentExInfo, type);
    }

    public ActionExInfo getActionExInfo() {
        return actionExInfo;
    }

    public AlbumExInfo getAlbumExInfo() {
        // A null field, for example after setAlbumExInfo(null), is replaced with the shared
        // DEFAULT and kept, so later calls return the same object.
        if (albumExInfo == null) {
            albumExInfo = AlbumExInfo.DEFAULT;
        }
        return albumExInfo;
    }

    public String getAlbumID() {
        return albumID;
    }

    public String getAlbumName() {
        return albumName;
    }

    public List<String> getArtistID() {
        return artistID;
    }

    /**
     * getArtistInfo
     *
     * @return ArtistInfo
     */
    public ArtistInfo getArtistInfo() {
        // Java evaluates arguments first, so a new ArtistInfo is constructed on every call even
        // when artistInfo is already set.
        return AssertUtils.assertNotNullReturn(new ArtistInfo(), this.artistInfo);
    }

    public String getArtistName() {
        return artistName;
    }

    public AudioBookExInfo getAudioBookExInfo() {
        return AssertUtils.assertNotSameReturnNoNull(AudioBookExInfo.DEFAULT, audioBookExInfo);
    }

    public BannerExInfo getBannerExInfo() {
        return bannerExInfo;
    }

    public CampaignExInfo getCampaignExInfo() {
        return campaignExInfo;
    }

    public ChartExInfo getChartExInfo() {
        return AssertUtils.assertNotNullReturn(new ChartExInfo(), this.chartExInfo);
    }

    public String getContentExInfo() {
        return contentExInfo;
    }

    public String getContentID() {
        return contentID;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    /**
     * 获取扩展信息对象
     *
     * @return ExtendInfo
     */
    public ExtendInfo getExtendInfos() {
        // Passes no Gson; if extendInfoObject is already cached, it is returned without any
        // parsing.
        return getExtendInfos(null);
    }

    /**
     * keyName如果为空认为是contentName
     *
     * @return string
     */
    public String getKeyName() {
        // An unset keyName falls back to the title: with keyName "" and contentName "Song A" the
        // result is "Song A".
        return StringUtils.isBlank(keyName) ? contentName : keyName;
    }

    public LayoutExInfo getLayoutExInfo() {
        return layoutExInfo;
    }

    public String getLetter() {
        return letter;
    }

    public String getMaskingURL() {
        return maskingURL;
    }

    /**
     * 歌单列表
     *
     * @return PlayListInfo
     */
    public PlayListInfo getPlayListInfo() {
        return AssertUtils.assertNotNullReturn(new PlayListInfo(), this.playListInfo);
    }

    public String getPortal() {
        return portal;
    }

    public ProgramExInfo getProgramExInfo() {
        return AssertUtils.assertNotSameReturnNoNull(ProgramExInfo.DEFAULT, programExInfo);
    }

    public String getQualityType() {
        return qualityType;
    }

    public RankInfo getRankInfo() {
        // Unlike the field initializer, which uses RankInfo.DEFAULT, a null field is replaced by a
        // fresh RankInfo and stored.
        if (rankInfo == null) {
            rankInfo = new RankInfo();
        }
        return rankInfo;
    }

    public ReportBean getReportBean() {
        return reportBean;
    }

    public String getRootAlgId() {
        return rootAlgId;
    }

    public SongExInfo getSongExInfo() {
        // A null songExInfo is replaced by a new instance and stored, so callers can modify the
        // result without touching a shared default.
        if (songExInfo == null) {
            songExInfo = new SongExInfo();
        }
        return songExInfo;
    }

    public String getSubAlgId() {
        return subAlgId;
    }

    public String getSubScenario() {
        return subScenario;
    }

    public Tips getTips() {
        return tips;
    }

    public UserExInfo getUserExInfo() {
        // A null field is filled with the shared UserExInfo.DEFAULT, which also happens after
        // unparceling because userExInfo is not written to the parcel.
        if (userExInfo == null) {
            userExInfo = UserExInfo.DEFAULT;
        }
        return userExInfo;
    }

    /**
     * setActionExInfo
     *
     * @param actionExInfo actionExInfo
     */
    public void setActionExInfo(ActionExInfo actionExInfo) {
        this.actionExInfo = actionExInfo;
    }

    public void setAlbumExInfo(AlbumExInfo albumExInfo) {
        this.albumExInfo = albumExInfo;
    }

    public void setAlbumID(String albumID) {
        this.albumID = albumID;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setArtistID(List<String> artistID) {
        this.artistID = artistID;
    }

    /**
     * setArtistInfo
     *
     * @param artistInfo artistInfo
     */
    public void setArtistInfo(ArtistInfo artistInfo) {
        this.artistInfo = artistInfo;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setAudioBookExInfo(AudioBookExInfo audioBookExInfo) {
        this.audioBookExInfo = audioBookExInfo;
    }

    public void setBannerExInfo(BannerExInfo bannerExInfo) {
        this.bannerExInfo = bannerExInfo;
    }

    public void setCampaignExInfo(CampaignExInfo campaignExInfo) {
        this.campaignExInfo = campaignExInfo;
    }

    public void setContentExInfo(String contentExInfo) {
        this.contentExInfo = contentExInfo;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLayoutExInfo(LayoutExInfo layoutExInfo) {
        this.layoutExInfo = layoutExInfo;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setMaskingURL(String maskingURL) {
        this.maskingURL = maskingURL;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    public void setProgramExInfo(ProgramExInfo programExInfo) {
        this.programExInfo = programExInfo;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public void setRankInfo(RankInfo rankInfo) {
        this.rankInfo = rankInfo;
    }

    public void setReportBean(ReportBean reportBean) {
        this.reportBean = reportBean;
    }

    public void setRootAlgId(String rootAlgId) {
        this.rootAlgId = rootAlgId;
    }

    public void setSongExInfo(SongExInfo songExInfo) {
        this.songExInfo = songExInfo;
    }

    public void setSubAlgId(String subAlgId) {
        this.subAlgId = subAlgId;
    }

    public void setSubScenario(String subScenario) {
        this.subScenario = subScenario;
    }

    public void setTips(Tips tips) {
        this.tips = tips;
    }

    public void setUserExInfo(UserExInfo userExInfo) {
        this.userExInfo = userExInfo;
    }

    @Override
    public String toString() {
        // Covers only the identity fields and raw JSON strings; artistName, albumName and the
        // parsed sub-objects are left out.
        return "ContentSimpleInfo{"
                + "contentID='" + contentID + '\'' + ", contentName='" + contentName + '\'' + ", contentType='"
                + contentType + '\'' + ", albumID='" + albumID + '\'' + ", artistID=" + artistID + ", bannerExInfo="
                + bannerExInfo + ", layoutExInfo=" + layoutExInfo + ", extendInfo='" + extendInfo + '\''
                + ", actionExInfo=" + actionExInfo + ", campaignExInfo=" + campaignExInfo + ", contentExInfo='"
                + contentExInfo + '\'' + ", keyName='" + keyName + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first because the Parcel constructor calls super(in) before reading
        // this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.letter);
        dest.writeString(this.rootAlgId);
        dest.writeString(this.subScenario);
        dest.writeString(this.contentID);
        dest.writeString(this.contentName);
        dest.writeString(this.contentType);
        dest.writeString(this.albumID);
        // writeStringList records a null list so that createStringArrayList in the constructor
        // returns null again.
        dest.writeStringList(this.artistID);
        dest.writeString(this.artistName);
        dest.writeString(this.albumName);
        // writeParcelable marks null values, so a null sub-object comes back as null rather than
        // as its DEFAULT.
        dest.writeParcelable(this.bannerExInfo, flags);
        dest.writeParcelable(this.layoutExInfo, flags);
        dest.writeString(this.extendInfo);
        // The parsed extendInfo cache travels with the parcel. artistInfo, chartExInfo,
        // albumExInfo, userExInfo, rankInfo, maskingURL, portal and isCheckExInfo are not written,
        // so the receiver sees their field initializer values.
        dest.writeParcelable(this.extendInfoObject, flags);
        dest.writeParcelable(this.actionExInfo, flags);
        dest.writeParcelable(this.campaignExInfo, flags);
        dest.writeString(this.contentExInfo);
        dest.writeString(this.keyName);
        dest.writeString(this.subAlgId);
        dest.writeParcelable(this.songExInfo, flags);
        dest.writeParcelable(this.programExInfo, flags);
        dest.writeParcelable(this.audioBookExInfo, flags);
        dest.writeParcelable(this.playListInfo, flags);
        dest.writeParcelable(this.tips, flags);
        dest.writeString(this.qualityType);
        dest.writeParcelable(this.reportBean, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is declared to contain file descriptors.
        return 0;
    }

    /**
     * Lazy cache: once extendInfoObject is set, later calls return it even if setExtendInfo has
     * changed the string since.
     */
    private ExtendInfo getExtendInfos(Gson gson1) {
        if (this.extendInfoObject != null) {
            return this.extendInfoObject;
        }
        // An empty string skips parsing and yields a new ExtendInfo; otherwise the given Gson
        // parses the text.
        this.extendInfoObject = TextUtils.isEmpty(extendInfo) ? new ExtendInfo()
                : GsonUtils.fromJson(gson1, extendInfo, ExtendInfo.class);
        // A parse that yields null also ends as a new ExtendInfo, so callers of getExtendInfos
        // never receive null.
        if (this.extendInfoObject == null) {
            this.extendInfoObject = new ExtendInfo();
        }
        return this.extendInfoObject;
    }

    /**
     * 关键方法：根据传输过来的contentType自动建立子类型
     *
     * @param gson gson
     */
    public void buildContentExInfo(Gson gson) {
        // 1、解析扩展信息
        getExtendInfos(gson);

        // 2、解析内容扩展信息:根据contentType进行建立
        // 如果解析对象为null，与对象为空等同
        // 歌曲对象类型
        if ("1".equals(getContentType()) || "23".equals(getContentType())
                || StringUtils.equalsIfEmpty(getContentType(), String.valueOf(72))) {
            // Song codes are "1", "23" or a match of 72 through equalsIfEmpty; a null parse result
            // leaves the existing songExInfo in place.
            SongExInfo songExInfo1 = (SongExInfo) GsonUtils.fromJsonWithoutExpose(gson,
                    getContentExInfo(), SongExInfo.class);
            if (songExInfo1 != null) {
                this.songExInfo = songExInfo1;
            }
            // The flag is set once contentType matched a known code, whether or not the JSON
            // produced an object.
            isCheckExInfo = true;
        }
        // 节目单对象(电台)
        if ("19".equals(getContentType())) {
            // Program code "19"; if parsing yields null, programExInfo keeps
            // ProgramExInfo.DEFAULT.
            ProgramExInfo programExInfo1 = (ProgramExInfo) GsonUtils.fromJsonWithoutExpose(gson,
                    getContentExInfo(), ProgramExInfo.class);
            if (programExInfo1 != null) {
                this.programExInfo = programExInfo1;
            }
            isCheckExInfo = true;
        }
        // 有声书对象
        if ("20".equals(getContentType())) {
            // Audio book code "20"; on a null result the field keeps AudioBookExInfo.DEFAULT.
            AudioBookExInfo audioBookExInfo1 = (AudioBookExInfo) GsonUtils.fromJsonWithoutExpose(gson,
                    getContentExInfo(), AudioBookExInfo.class);
            if (audioBookExInfo1 != null) {
                this.audioBookExInfo = audioBookExInfo1;
            }
            isCheckExInfo = true;
        }
        // 专辑对象
        if ("2".equals(getContentType())) {
            // Album code "2"; on a null result the field keeps AlbumExInfo.DEFAULT.
            AlbumExInfo albumExInfo1 = (AlbumExInfo) GsonUtils.fromJsonWithoutExpose(gson,
                    getContentExInfo(), AlbumExInfo.class);
            if (albumExInfo1 != null) {
                this.albumExInfo = albumExInfo1;
            }
            isCheckExInfo
                    = true;
        }
        // 榜单对象
        if ("7".equals(getContentType()) || "33".equals(getContentType())) {
            // Chart codes "7" and "33"; on a null result chartExInfo stays null, and
            // getChartExInfo supplies a replacement.
            ChartExInfo chartExInfo1 = (ChartExInfo) GsonUtils.fromJsonWithoutExpose(gson,
                    getContentExInfo(), ChartExInfo.class);
            if (chartExInfo1 != null) {
                this.chartExInfo = chartExInfo1;
            }
            isCheckExInfo = true;
        }
        // 歌手对象
        if ("3".equals(getContentType())) {
            // Artist code "3"; on a null result artistInfo stays null until getArtistInfo is
            // called.
            ArtistInfo artistInfo1 = (ArtistInfo) GsonUtils.fromJsonWithoutExpose(gson,
                    getContentExInfo(), ArtistInfo.class);
            if (artistInfo1 != null) {
                this.artistInfo = artistInfo1;
            }
            isCheckExInfo = true;
        }
        // 歌单列表
        if ("4".equals(getContentType())) {
            // Playlist code "4"; a null result leaves playListInfo null, and writeToParcel then
            // writes a null marker for it.
            PlayListInfo playListInfo1 = (PlayListInfo) GsonUtils.fromJsonWithoutExpose(gson,
                    getContentExInfo(), PlayListInfo.class);
            if (playListInfo1 != null) {
                this.playListInfo = playListInfo1;
            }
            isCheckExInfo = true;
        }

        // User code "58"; a null result leaves userExInfo unchanged, and getUserExInfo falls back
        // to UserExInfo.DEFAULT.
        if ("58".equals(getContentType())) {
            UserExInfo userExInfo1 = (UserExInfo) GsonUtils.fromJsonWithoutExpose(gson,
                    getContentExInfo(), UserExInfo.class);
            if (userExInfo1 != null) {
                this.userExInfo = userExInfo1;
            }
            isCheckExInfo = true;
        }
    }

    /**
     * Field initializers run before this body, so any field that writeToParcel does not write
     * keeps its initial value here.
     */
    public ContentSimpleInfo(Parcel in) {
        // Must stay first to mirror writeToParcel; reading in any other order would assign values
        // to the wrong fields.
        super(in);
        this.letter = in.readString();
        this.rootAlgId = in.readString();
        this.subScenario = in.readString();
        this.contentID = in.readString();
        this.contentName = in.readString();
        this.contentType = in.readString();
        this.albumID = in.readString();
        this.artistID = in.createStringArrayList();
        this.artistName = in.readString();
        this.albumName = in.readString();
        // Each nested object is read with its own class's loader, so Android can find that class's
        // CREATOR.
        this.bannerExInfo = in.readParcelable(BannerExInfo.class.getClassLoader());
        this.layoutExInfo = in.readParcelable(LayoutExInfo.class.getClassLoader());
        this.extendInfo = in.readString();
        this.extendInfoObject = in.readParcelable(ExtendInfo.class.getClassLoader());
        this.actionExInfo = in.readParcelable(ActionExInfo.class.getClassLoader());
        this.campaignExInfo = in.readParcelable(CampaignExInfo.class.getClassLoader());
        this.contentExInfo = in.readString();
        this.keyName = in.readString();
        this.subAlgId = in.readString();
        this.songExInfo = in.readParcelable(SongExInfo.class.getClassLoader());
        this.programExInfo = in.readParcelable(ProgramExInfo.class.getClassLoader());
        this.audioBookExInfo = in.readParcelable(AudioBookExInfo.class.getClassLoader());
        this.playListInfo = in.readParcelable(PlayListInfo.class.getClassLoader());
        this.tips = in.readParcelable(Tips.class.getClassLoader());
        this.qualityType = in.readString();
        this.reportBean = in.readParcelable(ReportBean.class.getClassLoader());
    }

    /**
     * Gson hook for this class and its subclasses: a subclass names the concrete type to parse and
     * the object to return when parsing gives nothing.
     */
    protected static abstract class BaseDeserializer<T extends ContentSimpleInfo> implements JsonDeserializer<T> {
        /**
         * 获取反序列化的类型
         */
        public abstract Type getType();

        /**
         * 创建缺省对象
         */
        public abstract T createDefault();

        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Turns the element back into JSON text and parses it with GsonUtils and getType(),
            // not with the supplied context.
            ContentSimpleInfo value = (ContentSimpleInfo) GsonUtils.fromJsonWithoutExpose(json.toString(), getType());
            if (value == null) {
                // Null input or a failed parse produces a default object instead of null, so lists
                // of items do not contain null entries.
                return createDefault();
            }
            // Fills the typed sub-objects right after parsing, so every deserialized item already
            // has extendInfoObject and isCheckExInfo set.
            value.buildContentExInfo();
            // Unchecked cast; it holds only while getType() names T or a subclass of T.
            return (T) value;
        }
    }

    /**
     * ContentSimpleInfo反序列化器
     */
    public static class Deserializer extends BaseDeserializer<ContentSimpleInfo> {
        @Override
        public Type getType() {
            // Returning the plain class makes the parse in BaseDeserializer fill a
            // ContentSimpleInfo directly.
            return ContentSimpleInfo.class;
        }

        @Override
        public ContentSimpleInfo createDefault() {
            // Returns a fresh instance rather than DEFAULT, so callers can modify the fallback
            // without changing the shared object.
            return new ContentSimpleInfo();
        }
    }
}
