/*
 * Holds the extended metadata for one song (album, artists, lyrics, pricing and a list of
 * per-quality file entries), filled either from a JSON string by fromJson or through Gson field
 * annotations, and passed between Android components as a Parcelable. Most queries scan fileInfos:
 * some test the entry whose quality code is numerically lowest (getLowQuality), some the entry
 * matching the selected quality field, and some every entry. getLrcBestMatchContent caches its
 * result back into its field, and saveHiFiInfo may append to fileInfos, so both change state. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.bean.ItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongExInfo implements Parcelable
{

    public static final String ARTIST_NAMES = "artistNames";

    public static final String AUTHOR_INFO = "authorInfo";

    public static final String DEVICE_TYPE_WATCH = "Watch";

    public static final String DRM_AT = "12";

    public static final String DRM_HW = "11";

    public static final String DRM_NO = "00";

    public static final String EXPLICIT_SONG = "1";

    public static final String ISPLAYONLY = "0";

    public static final String MV_VIDEO_URL = "mvVideoUrl";

    public static final String NICK_URL = "nickUrl";

    public static final String NOENCRYRTION = "00";

    public static final String OUTER_CODE_ID = "outerSongCode";

    public static final String OUTER_CODE_TYPE = "outerSongCodetype";

    public static final String OUTER_CODE_TYPE_AT = "8";

    public static final String OUTER_CODE_TYPE_HW = "0";

    public static final String OUTER_CODE_TYPE_HW_AUDIOBOOK = "100";

    public static final String OUTER_CODE_TYPE_KT = "7";

    public static final String OUTER_CODE_TYPE_QQ = "6";

    public static final String OUTER_CODE_TYPE_QT = "9";

    public static final String QUALITY_FLUENCY = "0";

    public static final String QUALITY_HIGH = "2";

    public static final String QUALITY_HIRES = "4";

    public static final String QUALITY_NORMAL = "1";

    public static final String QUALITY_SUPER = "3";

    public static final String RED_SONG_FLAG = "1";

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor, so that constructor's read
     * order defines the wire format.
     */
    public static final Creator<SongExInfo> CREATOR = new Creator<SongExInfo>()
    {
        @Override
        public SongExInfo createFromParcel(Parcel in)
        {
            return new SongExInfo(in);
        }

        @Override
        public SongExInfo[] newArray(int size)
        {
            return new SongExInfo[size];
        }
    };

    /**
     * One shared instance built by the no-argument constructor, so every reference field starts
     * null and every int starts 0.
     */
    public static final SongExInfo DEFAULT = new SongExInfo();

    /**
     * The Expose and SerializedName pairs let Gson map each field to a JSON key of the same
     * spelling, including the unusual spellings lyricAddres and outerSongCodetype; fromJson reads
     * the same keys by hand.
     */
    @Expose
    @SerializedName("albumCode")
    public String albumCode;

    @Expose
    @SerializedName("albumName")
    public String albumName;

    @Expose
    @SerializedName("artistCodes")
    public String[] artistCodes;

    @Expose
    @SerializedName("artistNames")
    public String artistNames;

    @Expose
    @SerializedName("authorInfo")
    public String authorInfo;

    @Expose
    @SerializedName("authorInfos")
    public List<AuthorInfo> authorInfos;

    @Expose
    @SerializedName("buyCount")
    public String buyCount;

    @Expose
    @SerializedName("currency")
    public String currency;

    @Expose
    @SerializedName("deviceTypes")
    public List<String> deviceTypes;

    @Expose
    @SerializedName("discountPrice")
    public String discountPrice;

    @Expose
    @SerializedName("duration")
    public int duration;

    @Expose
    @SerializedName("explicit")
    public String explicit;

    /**
     * Per-quality file entries; almost every rights, pay and duration query below walks this list,
     * and it may be null until set or parcelled.
     */
    @Expose
    @SerializedName("fileInfos")
    public List<QualityInfo> fileInfos;

    @Expose
    @SerializedName("hifiType")
    public int hifiType;

    @Expose
    @SerializedName("lrcBestMatchContent")
    public String lrcBestMatchContent;

    @Expose
    @SerializedName("lrcContent")
    public String lrcContent;

    @Expose
    @SerializedName("lyricAddres")
    public String lyricAddres;

    @Expose
    @SerializedName("mvVideoUrl")
    public String mvVideoUrl;

    @Expose
    @SerializedName("nickUrl")
    public String nickUrl;

    @Expose
    @SerializedName("outerSongCode")
    public String outerSongCode;

    @Expose
    @SerializedName("outerSongCodetype")
    public String outerSongCodetype;

    @Expose
    @SerializedName("photoURL")
    public String photoURL;

    @Expose
    @SerializedName("playFragmentFlag")
    public String playFragmentFlag;

    @Expose
    @SerializedName("price")
    public String price;

    /**
     * The currently selected quality code; getDurationByQuality and the no-argument
     * isEncryptedState look up the entry with exactly this code.
     */
    @Expose
    @SerializedName("quality")
    public String quality;

    @Expose
    @SerializedName("redSongFlag")
    public String redSongFlag;

    @Expose
    @SerializedName("songType")
    public int songType;

    public SongExInfo()
    {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a mismatch in order or type would
     * shift every later value. The three lists are created before readList and readStringList
     * because those calls add into an existing list, so fileInfos, authorInfos and deviceTypes are
     * never null after unparcelling.
     */
    public SongExInfo(Parcel in)
    {
        albumCode = in.readString();
        artistCodes = in.createStringArray();
        albumName = in.readString();
        artistNames = in.readString();
        quality = in.readString();
        lyricAddres = in.readString();

        fileInfos = new ArrayList<QualityInfo>();
        in.readList(fileInfos, QualityInfo.class.getClassLoader());

        outerSongCodetype = in.readString();
        outerSongCode = in.readString();
        explicit = in.readString();
        buyCount = in.readString();
        hifiType = in.readInt();

        authorInfos = new ArrayList<AuthorInfo>();
        in.readList(authorInfos, AuthorInfo.class.getClassLoader());

        mvVideoUrl = in.readString();
        nickUrl = in.readString();
        authorInfo = in.readString();
        playFragmentFlag = in.readString();
        songType = in.readInt();
        photoURL = in.readString();
        duration = in.readInt();
        lrcContent = in.readString();
        lrcBestMatchContent = in.readString();
        deviceTypes = new ArrayList<String>();
        in.readStringList(deviceTypes);
        redSongFlag = in.readString();
        price = in.readString();
        discountPrice = in.readString();
        currency = in.readString();
    }

    /**
     * Creates the list on first use so callers can append to an instance whose fileInfos was never
     * set.
     */
    private void addFileInfo(QualityInfo qualityInfo)
    {
        if (fileInfos == null)
        {
            fileInfos = new ArrayList<QualityInfo>();
        }
        fileInfos.add(qualityInfo);
    }

    /**
     * An empty input yields a fresh instance with all fields unset. Otherwise each key is read
     * with optString or optInt, so a missing key gives an empty string or 0 instead of an
     * exception. If the constructor or an array element read throws JSONException, the catch keeps
     * whatever was set before that point, so the order of the steps below decides which fields
     * survive a partial failure.
     */
    public static SongExInfo fromJson(String jsonStr)
    {
        SongExInfo ex = new SongExInfo();

        if (StringUtils.isEmpty(jsonStr))
        {
            return ex;
        }

        try
        {
            JSONObject obj = new JSONObject(jsonStr);

            ex.setExplicit(obj.optString("explicit"));
            // artistCodes is only replaced when the key holds an array; otherwise it stays null
            // and getArtistCodes returns an empty array.
            JSONArray jsonArray = obj.optJSONArray("artistCodes");
            if (jsonArray != null)
            {
                String[] artistCodes = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    artistCodes[i] = jsonArray.getString(i);
                }
                ex.setArtistCodes(artistCodes);
            }

            ex.setArtistNames(obj.optString(ARTIST_NAMES));

            ex.setAlbumName(obj.optString("albumName"));
            ex.setAlbumCode(obj.optString("albumCode"));

            ex.setQuality(obj.optString("quality"));

            ex.setLyricAddres(obj.optString("lyricAddres"));
            ex.setLrcBestMatchContent(obj.optString("lrcBestMatchContent"));
            ex.setLrcContent(obj.optString("lrcContent"));

            ex.setOuterSongCodetype(obj.optString(SongExInfo.OUTER_CODE_TYPE));
            ex.setOuterSongCode(obj.optString(SongExInfo.OUTER_CODE_ID));

            ex.setBuyCount(obj.optString("buyCount"));
            ex.setPlayFragmentFlag(obj.optString("playFragmentFlag"));
            ex.setSongType(obj.optInt("songType"));
            ex.setPhotoURL(obj.optString("photoURL"));
            ex.setDuration(obj.optInt("duration"));
            ex.setRedSongFlag(obj.optString("redSongFlag"));

            ex.setMvVideoUrl(obj.optString(MV_VIDEO_URL));
            ex.setNickUrl(obj.optString(NICK_URL));
            ex.setAuthorInfo(obj.optString(AUTHOR_INFO));

            // getJSONObject throws when an element is not an object, which ends parsing here and
            // leaves authorInfos, hifiType, deviceTypes and the price fields unset.
            JSONArray fileInfos = obj.optJSONArray("fileInfos");
            if (fileInfos != null)
            {
                List<QualityInfo> fileInfoList = new ArrayList<QualityInfo>();
                for (int i = 0; i < fileInfos.length(); i++)
                {
                    fileInfoList.add(QualityInfo.fromJson(fileInfos.getJSONObject(i)));
                }

                ex.setFileInfos(fileInfoList);
            }

            JSONArray authorInfos = obj.optJSONArray("authorInfos");
            if (authorInfos != null)
            {
                List<AuthorInfo> authorInfoList = new ArrayList<AuthorInfo>();
                for (int i = 0; i < authorInfos.length(); i++)
                {
                    authorInfoList.add(AuthorInfo.fromJson(authorInfos.getJSONObject(i)));
                }

                ex.setAuthorInfos(authorInfoList);
            }

            ex.setHifiType(obj.optInt("hifiType"));
            JSONArray jDeviceTypes = obj.optJSONArray("deviceTypes");
            // Unlike the other arrays, deviceTypes is always set once parsing reaches this point,
            // to an empty list when the key is absent.
            List<String> deviceTypes = new ArrayList<String>();
            if (jDeviceTypes != null)
            {
                for (int i = 0; i < jDeviceTypes.length(); i++)
                {
                    deviceTypes.add(jDeviceTypes.optString(i));
                }
            }
            ex.setDeviceTypes(deviceTypes);

            ex.setPrice(obj.optString("price"));
            ex.setDiscountPrice(obj.optString("discountPrice"));
            ex.setCurrency(obj.optString("currency"));
        }
        catch (JSONException e)
        {
            // 解析失败时返回已解析的内容
        }
        return ex;
    }

    /**
     * Maps the four quality codes QUALITY_FLUENCY to QUALITY_SUPER onto slots 0 to 3 and writes
     * the action there; any other code, including QUALITY_HIRES, leaves qua at -1 and the array
     * untouched. Example: quality "2" with action "1" sets array[2] to "1".
     */
    private void replaceAction(String[] array, String quality, String action)
    {
        int qua = -1;
        if (QUALITY_FLUENCY.equals(quality))
        {
            qua = 0;
        }
        else if (QUALITY_NORMAL.equals(quality))
        {
            qua = 1;
        }
        else if (QUALITY_HIGH.equals(quality))
        {
            qua = 2;
        }
        else if (QUALITY_SUPER.equals(quality))
        {
            qua = 3;
        }

        // The length check keeps a shorter array from being indexed past its end; callers here
        // always pass four slots.
        if (array.length > qua && qua != -1)
        {
            array[qua] = action;
        }
    }

    /** 将[采样率] 和 [位深] 的值写入到 ItemBean */
    public void attachHiFiInfo(ItemBean bean)
    {
        // Sampling rate and bitrate come only from the QUALITY_HIRES entry, while hifiType is
        // copied whether or not that entry exists.
        QualityInfo hifiInfo = findQualityInfo(QUALITY_HIRES);
        if (hifiInfo != null)
        {
            bean.setSamplingrate(hifiInfo.getSamplingrate());
            bean.setBitrate(hifiInfo.getBitrate());
        }
        bean.setHifiType(getHifiType());
    }

    /**
     * Among entries whose isFree() is true, returns the one whose numeric quality is at or below
     * the requested one and closest to it; unparseable codes count as 1. Because the comparison is
     * <=, a later entry wins a tie. Example: requested "3" with free entries "1", "2" and "4": "4"
     * is skipped as higher, "1" gives diff 2, "2" gives diff 1, so "2" is returned. Returns null
     * when no free entry is at or below the request.
     */
    public QualityInfo findCloseFreeQualityInfo(String quality)
    {
        if (ArrayUtils.isEmpty(fileInfos))
        {
            return null;
        }

        QualityInfo info = null;
        int match = 1;
        int diff = 99;
        for (QualityInfo qualityInfo : fileInfos)
        {
            if (!qualityInfo.isFree())
            {
                continue;
            }
            match = MathUtils.parseInt(qualityInfo.getQuality(), 1);
            if (MathUtils.parseInt(quality, 1) >= match)
            {
                if ((MathUtils.parseInt(quality, 1) - match) <= diff)
                {
                    info = qualityInfo;
                    diff = MathUtils.parseInt(quality, 1) - match;
                }
            }
        }

        return info;
    }

    /**
     * Same nearest-at-or-below search as findCloseFreeQualityInfo but over every entry and with
     * unparseable codes counting as 0, so a missing quality string matches as the lowest level.
     */
    public QualityInfo findCloseQualityInfo(String quality)
    {
        if (ArrayUtils.isEmpty(fileInfos))
        {
            return null;
        }

        QualityInfo info = null;
        int match = 0;
        int diff = 99;
        for (QualityInfo qualityInfo : fileInfos)
        {
            match = MathUtils.parseInt(qualityInfo.getQuality(), 0);
            if (MathUtils.parseInt(quality, 0) >= match)
            {
                if ((MathUtils.parseInt(quality, 0) - match) <= diff)
                {
                    info = qualityInfo;
                    diff = MathUtils.parseInt(quality, 0) - match;
                }
            }
        }

        return info;
    }

    /**
     * Exact string match on the quality code, returning the first matching entry; no numeric
     * fallback, so "02" does not match "2".
     */
    public QualityInfo findQualityInfo(String quality)
    {
        if (ArrayUtils.isEmpty(fileInfos))
        {
            return null;
        }

        for (QualityInfo qualityInfo : fileInfos)
        {
            if (StringUtils.sEquals(quality, qualityInfo.getQuality()))
            {
                return qualityInfo;
            }
        }
        return null;
    }

    public String getAlbumCode()
    {
        return albumCode;
    }

    public String getAlbumName()
    {
        return albumName;
    }

    /**
     * Returns a copy so callers cannot alter the stored array, and an empty array instead of null.
     */
    public String[] getArtistCodes()
    {
        if (artistCodes != null)
        {
            return artistCodes.clone();
        }
        else
        {
            return new String[0];
        }
    }

    public String getArtistNames()
    {
        return artistNames;
    }

    public String getAuthorInfo()
    {
        return authorInfo;
    }

    public List<AuthorInfo> getAuthorInfos()
    {
        return authorInfos;
    }

    public String getBuyCount()
    {
        return buyCount;
    }

    /**
     * Builds "streaming|download|drm", where each of the first two parts is a four-slot array for
     * quality codes 0 to 3 with "5" in every slot that no entry fills. Entries with QUALITY_HIRES
     * or unknown codes change nothing, and a later entry with the same code overwrites an earlier
     * one. Example: one entry with quality "1", streaming "0", download "3" gives streaming slots
     * 5,0,5,5 and download slots 5,3,5,5, formatted by StringUtils.convertToString. The drm part
     * is taken from the first entry only.
     */
    public String getContentRightsInfo()
    {
        if (ArrayUtils.isEmpty(fileInfos))
        {
            return "";
        }

        StringBuilder permission = new StringBuilder();
        String[] preAction = new String[4];
        Arrays.fill(preAction, "5");
        String[] downloadAction = new String[4];
        Arrays.fill(downloadAction, "5");

        String drm = fileInfos.get(0).getDrm();
        for (QualityInfo info : fileInfos)
        {
            replaceAction(preAction, info.getQuality(), info.getStreaming());
            replaceAction(downloadAction, info.getQuality(), info.getDownload());
        }

        permission.append(StringUtils.convertToString(preAction)).append("|")
                .append(StringUtils.convertToString(downloadAction)).append("|").append(drm);
        return permission.toString();
    }

    public String getCurrency()
    {
        return currency;
    }

    public List<String> getDeviceTypes()
    {
        return deviceTypes;
    }

    public String getDiscountPrice()
    {
        return discountPrice;
    }

    /**
     * Like getLowQuality but skips QUALITY_FLUENCY entries; the strict < keeps the first of equal
     * codes, and an unparseable code counts as 0 and so wins. Returns null when every entry is
     * QUALITY_FLUENCY.
     */
    public QualityInfo getDownloadLowQuality()
    {
        if (ArrayUtils.isEmpty(fileInfos))
        {
            return null;
        }

        QualityInfo qualityInfo = null;
        int quality = 99;
        for (QualityInfo info : fileInfos)
        {
            if (QUALITY_FLUENCY.equals(info.getQuality()))
            {
                continue;
            }
            int tempQua = MathUtils.parseInt(info.getQuality(), 0);
            if (tempQua < quality)
            {
                quality = tempQua;
                qualityInfo = info;
            }
        }

        return qualityInfo;
    }

    public int getDuration()
    {
        return duration;
    }

    /**
     * Finds the first entry whose code equals the selected quality and multiplies its parsed
     * duration string by 1000, so "215" gives 215000. Returns 0 when the list is empty, no entry
     * matches or the duration does not parse.
     */
    public int getDurationByQuality()
    {
        List<QualityInfo> qualityInfos = getFileInfos();
        if (ArrayUtils.isEmpty(qualityInfos))
        {
            return 0;
        }

        for (QualityInfo info : qualityInfos)
        {
            if (!StringUtils.sEquals(info.getQuality(), getQuality()))
            {
                continue;
            }

            return MathUtils.parseInt(info.getDuration(), 0) * 1000;
        }

        return 0;
    }

    public String getExplicit()
    {
        return explicit;
    }

    public List<QualityInfo> getFileInfos()
    {
        return fileInfos;
    }

    public int getHifiType()
    {
        return hifiType;
    }

    /**
     * Returns the entry with the smallest numeric quality code, the first one on ties, with
     * unparseable codes counted as 0; this is the entry most pay and login checks below inspect.
     */
    public QualityInfo getLowQuality()
    {
        if (ArrayUtils.isEmpty(fileInfos))
        {
            return null;
        }

        QualityInfo qualityInfo = null;
        int quality = 99;
        for (QualityInfo info : fileInfos)
        {
            int tempQua = MathUtils.parseInt(info.getQuality(), 0);
            if (tempQua < quality)
            {
                quality = tempQua;
                qualityInfo = info;
            }
        }

        return qualityInfo;
    }

    public String getLrcBestMatchContent()
    {
        if (!StringUtils.isEmpty(lrcBestMatchContent))
        {
            return lrcBestMatchContent;
        }

        List<String> lines = StringUtils.getArray(getLrcContent(), "\n");
        List<String> emList = StringUtils.getStrContainData(getLrcContent(), "<em>", "</em>");
        // With no lines or no highlighted segment there is nothing to choose, so the current field
        // (null or empty) is returned and recomputed on the next call.
        if (ArrayUtils.isEmpty(lines) || ArrayUtils.isEmpty(emList))
        {
            return lrcBestMatchContent;
        }

        String finalEm = "";
        int index = 0;
        for (String em : emList)
        {
            if (finalEm.length() < em.length())
            {
                finalEm = em;
            }
        }

        for (int i = 0; i < lines.size(); i++)
        {
            if (ArrayUtils.isSafeIndex(lines, i) && lines.get(i).contains(finalEm))
            {
                index = i;
            }
        }

        StringBuilder builder = new StringBuilder();
        // With index at most size - 3, index + 1 and index + 2 are always in range, so the three
        // guards on index only matter for a negative index, which cannot occur here.
        if (index <= lines.size() - 3)
        {
            if (ArrayUtils.isSafeIndex(lines, index))
            {
                builder.append(lines.get(index));
                builder.append("\n");
            }
            if (ArrayUtils.isSafeIndex(lines, index))
            {
                builder.append(lines.get(index + 1));
                builder.append("\n");
            }
            if (ArrayUtils.isSafeIndex(lines, index))
            {
                builder.append(lines.get(index + 2));
            }
        }
        else
        {
            if (ArrayUtils.isSafeIndex(lines, index - 3))
            {
                builder.append(lines.get(lines.size() - 3));
                builder.append("\n");
            }
            if (ArrayUtils.isSafeIndex(lines, index - 2))
            {
                builder.append(lines.get(lines.size() - 2));
                builder.append("\n");
            }
            if (ArrayUtils.isSafeIndex(lines, index - 1))
            {
                builder.append(lines.get(lines.size() - 1));
            }
        }
        lrcBestMatchContent = builder.toString();

        return lrcBestMatchContent;
    }

    /**
     * Callers get the lyrics after StringUtils.replaceLineBlanks, while writeToParcel sends the
     * raw field, so the two can differ.
     */
    public String getLrcContent()
    {
        return StringUtils.replaceLineBlanks(lrcContent);
    }

    public String getLyricAddres()
    {
        return lyricAddres;
    }

    public String getMvVideoUrl()
    {
        return mvVideoUrl;
    }

    public String getNickUrl()
    {
        return nickUrl;
    }

    public String getOuterSongCode()
    {
        return outerSongCode;
    }

    public String getOuterSongCodetype()
    {
        return outerSongCodetype;
    }

    public String getPhotoURL()
    {
        return photoURL;
    }

    public String getPlayFragmentFlag()
    {
        return playFragmentFlag;
    }

    public String getPrice()
    {
        return price;
    }

    public String getQuality()
    {
        return quality;
    }

    public String getRedSongFlag()
    {
        return redSongFlag;
    }

    /**
     * Streaming codes "4", "5" and "6" on the lowest-quality entry take precedence. Otherwise a
     * paid song (isPay) is "PAY3.0" or "PAY2.0" when the selected quality's entry has DRM_AT,
     * depending on isPaySongThree, and "PAY" when it does not; anything else is "FREE". Example:
     * lowest entry with streaming "3", download "3", drm "12" and a selected entry with drm "12"
     * gives "PAY3.0".
     */
    public String getSongPayType()
    {
        QualityInfo lowQua = getLowQuality();
        if (lowQua != null)
        {
            if ("4".equals(lowQua.getStreaming()))
            {
                return "PAY4.0";
            }
            else if ("5".equals(lowQua.getStreaming()))
            {
                return "PAY5.0";
            }
            else if ("6".equals(lowQua.getStreaming()))
            {
                return "PAY6.0";
            }
        }
        if (isPay())
        {
            if (isEncryptedState())
            {
                if (isPaySongThree())
                {
                    return "PAY3.0";
                }
                else
                {
                    return "PAY2.0";
                }

            }
            else
            {
                return "PAY";
            }
        }
        return "FREE";
    }

    public int getSongType()
    {
        return songType;
    }

    /**
     * True only for a non-empty list in which every entry has streaming "3"; one differing entry
     * makes it false.
     */
    public boolean isAllQualityNeedVipPlay()
    {
        if (ArrayUtils.isEmpty(fileInfos))
        {
            return false;
        }
        for (QualityInfo info : fileInfos)
        {
            if (!StringUtils.sEquals(info.getStreaming(), "3"))
            {
                return false;
            }
        }
        return true;
    }

    public boolean isBuy()
    {
        // Checks only the lowest-quality entry; isBuy(String) checks a named quality instead.
        QualityInfo qualityInfo = getLowQuality();
        return qualityInfo != null && "6".equals(qualityInfo.getDownload());
    }

    /** 是否为加密版 */
    public boolean isEncryptedState()
    {
        // Uses the selected quality field rather than the lowest entry, so changing setQuality can
        // change the answer.
        QualityInfo qualityInfo = findQualityInfo(quality);

        if (qualityInfo != null && DRM_AT.equals(qualityInfo.getDrm()))
        {
            return true;
        }
        return false;
    }

    /**
     * True as soon as one non-null entry has a non-empty quality string; null entries are skipped
     * rather than dereferenced.
     */
    public boolean isHasQuality()
    {
        if (ArrayUtils.isEmpty(fileInfos))
        {
            return false;
        }

        for (QualityInfo info : fileInfos)
        {
            if (info == null || TextUtils.isEmpty(info.getQuality()))
            {
                continue;
            }
            return true;
        }
        return false;
    }

    /** 需要登录播放 */
    public boolean isLogin()
    {
        QualityInfo qualityInfo = getLowQuality();
        return qualityInfo != null && "2".equals(qualityInfo.getDownload());
    }

    public boolean isNeedPayPlay()
    {
        QualityInfo qualityInfo = getLowQuality();
        return qualityInfo != null && "3".equals(qualityInfo.getStreaming());
    }

    public boolean isNeedPayPlayEncryptedState()
    {
        // Requires streaming "3" and drm "12", the value of DRM_AT, on the lowest-quality entry.
        QualityInfo qualityInfo = getLowQuality();
        if (qualityInfo == null)
        {
            return false;
        }
        return StringUtils.sEquals(qualityInfo.getStreaming(), "3")
                && "12".equals(qualityInfo.getDrm());
    }

    /** 是否为付费版 */
    public boolean isPay()
    {
        QualityInfo qualityInfo = getLowQuality();
        return qualityInfo != null && "3".equals(qualityInfo.getDownload());
    }

    public boolean isPaySongThree()
    {
        QualityInfo qualityInfo = getLowQuality();
        return qualityInfo != null && "12".equals(qualityInfo.getDrm())
                && "3".equals(qualityInfo.getStreaming());
    }

    /**
     * Every entry must have a download code equal to ISPLAYONLY; onlyPlay below tests just the
     * lowest-quality entry.
     */
    public boolean isPlayOnly()
    {
        if (fileInfos == null || fileInfos.size() == 0)
        {
            return false;
        }
        for (QualityInfo info : fileInfos)
        {
            if (!ISPLAYONLY.equals(info.getDownload()))
            {
                return false;
            }
        }
        return true;
    }

    public boolean isPureHIFI()
    {
        // True only when the list holds exactly one entry and its code is "4", the value of
        // QUALITY_HIRES.
        if (ArrayUtils.sizeOf(fileInfos) == 1 && "4".equals(fileInfos.get(0).getQuality()))
        {
            return true;
        }
        return false;
    }

    public boolean isRedSong()
    {
        return StringUtils.sEquals(redSongFlag, "1");
    }

    public boolean onlyPlay()
    {
        QualityInfo qualityInfo = getLowQuality();
        return qualityInfo != null && "0".equals(qualityInfo.getDownload());
    }

    /**
     * Creates and appends a QUALITY_HIRES entry when none exists, so after this call
     * findQualityInfo(QUALITY_HIRES) finds it and, on an empty list, isPureHIFI becomes true.
     */
    public void saveHiFiInfo(String sampling, String bitrate)
    {
        QualityInfo hifiInfo = findQualityInfo(QUALITY_HIRES);
        if (hifiInfo == null)
        {
            hifiInfo = new QualityInfo();
            hifiInfo.setQuality(QUALITY_HIRES);
            addFileInfo(hifiInfo);
        }

        hifiInfo.setSamplingrate(sampling);
        hifiInfo.setBitrate(bitrate);
    }

    public void setAlbumCode(String albumCode)
    {
        this.albumCode = albumCode;
    }

    public void setAlbumName(String albumName)
    {
        this.albumName = albumName;
    }

    /**
     * A null argument is ignored and the previous array kept; a non-null array is copied so later
     * changes by the caller do not leak in.
     */
    public void setArtistCodes(String[] artistCodes)
    {
        if (artistCodes != null)
        {
            this.artistCodes = artistCodes.clone();
        }
    }

    public void setArtistNames(String artistNames)
    {
        this.artistNames = artistNames;
    }

    public void setAuthorInfo(String authorInfo)
    {
        this.authorInfo = authorInfo;
    }

    public void setAuthorInfos(List<AuthorInfo> authorInfos)
    {
        this.authorInfos = authorInfos;
    }

    public void setBuyCount(String buyCount)
    {
        this.buyCount = buyCount;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setDeviceTypes(List<String> deviceTypes)
    {
        this.deviceTypes = deviceTypes;
    }

    public void setDiscountPrice(String discountPrice)
    {
        this.discountPrice = discountPrice;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public void setExplicit(String explicit)
    {
        this.explicit = explicit;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public void setFileInfos(List<QualityInfo> fileInfos)
    {
        this.fileInfos = fileInfos;
    }

    public void setHifiType(int hifiType)
    {
        this.hifiType = hifiType;
    }

    public void setLrcBestMatchContent(String lrcBestMatchContent)
    {
        this.lrcBestMatchContent = lrcBestMatchContent;
    }

    public void setLrcContent(String lrcContent)
    {
        this.lrcContent = lrcContent;
    }

    public void setLyricAddres(String lyricAddres)
    {
        this.lyricAddres = lyricAddres;
    }

    public void setMvVideoUrl(String mvVideoUrl)
    {
        this.mvVideoUrl = mvVideoUrl;
    }

    public void setNickUrl(String nickUrl)
    {
        this.nickUrl = nickUrl;
    }

    public void setOuterSongCode(String outerSongCode)
    {
        this.outerSongCode = outerSongCode;
    }

    public void setOuterSongCodetype(String outerSongCodetype)
    {
        this.outerSongCodetype = outerSongCodetype;
    }

    public void setPhotoURL(String photoURL)
    {
        this.photoURL = photoURL;
    }

    public void setPlayFragmentFlag(String playFragmentFlag)
    {
        this.playFragmentFlag = playFragmentFlag;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setQuality(String quality)
    {
        this.quality = quality;
    }

    public void setRedSongFlag(String redSongFlag)
    {
        this.redSongFlag = redSongFlag;
    }

    public void setSongType(int songType)
    {
        this.songType = songType;
    }

    /**
     * Leaves out the pricing, author, lyric text, buy count and device type fields.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        return sb.append("SongExInfo [")
                .append("albumCode=").append(albumCode)
                // 歌手code，可能是多个歌手
                .append(", artistCodes=").append(Arrays.toString(artistCodes))
                // 是否为显性内容，1：显性内容，0：非显性内容
                .append(", explicit=").append(explicit)
                // 专辑名
                .append(", albumName=").append(albumName)
                // 歌手名称
                .append(", artistNames=").append(artistNames).append(", quality=").append(quality)
                .append(", lyricAddres=").append(lyricAddres)
                // 一些文件信息
                .append(", fileInfos=").append(fileInfos)
                // 外部歌曲code类型
                .append(", outerSongCodetype=").append(outerSongCodetype)
                // 外部歌曲code
                .append(", outerSongCode=").append(outerSongCode).append(", hifiType=")
                .append(hifiType).append(", mvVideoUrl=").append(mvVideoUrl).append(", nickUrl=")
                .append(nickUrl).append(", playFragmentFlag=").append(playFragmentFlag)
                .append(", songType=").append(songType).append(", photoURL=").append(photoURL)
                .append(", duration=").append(duration).append(", redSongFlag=").append(redSongFlag)
                .append("]").toString();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    /**
     * Each write here pairs with a read at the same position in the Parcel constructor; a new
     * field must be added to both at the same place and with the same type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(albumCode);
        dest.writeStringArray(artistCodes);
        dest.writeString(albumName);
        dest.writeString(artistNames);
        dest.writeString(quality);
        dest.writeString(lyricAddres);
        dest.writeList(fileInfos);

        dest.writeString(outerSongCodetype);
        dest.writeString(outerSongCode);
        dest.writeString(explicit);
        dest.writeString(buyCount);
        dest.writeInt(hifiType);

        dest.writeList(authorInfos);
        dest.writeString(mvVideoUrl);
        dest.writeString(nickUrl);
        dest.writeString(authorInfo);
        dest.writeString(playFragmentFlag);
        dest.writeInt(songType);
        dest.writeString(photoURL);
        dest.writeInt(duration);
        dest.writeString(lrcContent);
        dest.writeString(lrcBestMatchContent);
        dest.writeStringList(deviceTypes);
        dest.writeString(redSongFlag);
        dest.writeString(price);
        dest.writeString(discountPrice);
        dest.writeString(currency);
    }

    /** 某一版本是否可购买 */
    public boolean isBuy(String quality)
    {
        QualityInfo qualityInfo = findQualityInfo(quality);
        return qualityInfo != null && "6".equals(qualityInfo.getDownload());
    }

    /** 指定版本是否为加密版 */
    public boolean isEncryptedState(String quality)
    {
        QualityInfo qualityInfo = findQualityInfo(quality);

        if (qualityInfo != null && DRM_AT.equals(qualityInfo.getDrm()))
        {
            return true;
        }
        return false;
    }

    /**
     * Per-quality variant of isPay: true when the entry with exactly this code has download "3".
     */
    public boolean isPay(String quality)
    {
        QualityInfo qualityInfo = findQualityInfo(quality);
        return qualityInfo != null && "3".equals(qualityInfo.getDownload());
    }
}
