/*
 * Holds one sound-effect record, a mutable bean whose public fields are read and written through
 * the SoundEffectInfoInterface accessors. Besides the descriptive text, icon URLs, brand data,
 * usage count and timestamps, it stores ten equalizer band gains and three extra effect settings
 * as separate int fields. getEQParams and setEQParams move the ten band values to and from an
 * array in ascending band order. Neither method touches the three extra settings. No accessor
 * checks or converts its value, so what is stored is exactly what was last set or passed to the
 * full constructor.
 */
package com.huawei.hms.soundeffect.data.local.database;

import app.logging.LogManager;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;

public class SoundEffectInfo implements SoundEffectInfoInterface {
    public static final String TAG = "SoundEffectInfo";
    /**
     * Size of the array that getEQParams returns, and the minimum length setEQParams accepts.
     */
    public static final int EQ_PARAMS_NUM = 10;
    /**
     * Boxed, so it can be null, unlike the primitive fields, which start at 0 on the no-argument
     * constructor.
     */
    public Long id;
    public String resId;
    public String onlineInfo;
    public int type;
    public String name;
    public String subTitle;
    public String description;
    /**
     * Kept as a long and changed only through setUseTimes; nothing here counts uses itself.
     */
    public long useTimes;
    public int vipLevel;
    public String brandId;
    public String brandName;
    public String bigIconURL;
    public String middleIconURL;
    public String smallIconURL;
    public String brandIconURL;
    public String sign;
    public String serviceExInfo;
    /**
     * Both timestamps are plain strings, stored and returned without parsing or format checks.
     */
    public String createTime;
    public String updateTime;
    /**
     * The ten band fields from eq31 to eq16k map to indices 0 to 9 of the EQ parameter array, in
     * this declaration order.
     */
    public int eq31;
    public int eq62;
    public int eq125;
    public int eq250;
    public int eq500;
    public int eq1k;
    public int eq2k;
    public int eq4k;
    public int eq8k;
    public int eq16k;
    /**
     * These three values are outside the band array, so they can be read or changed only through
     * their own accessors or the full constructor.
     */
    public int eqUltraLowStress;
    public int eqSuperEnvironmentalSoundEffect;
    public int eqSuperChannelBalance;

    /**
     * Leaves every reference field null and every primitive field at 0, so getEQParams returns ten
     * zeros until values are set.
     */
    public SoundEffectInfo() {

    }

    /**
     * Copies each argument into the field of the same name with no checks, so null strings and
     * out-of-range gains are stored as given. The ten band arguments follow the same order as the
     * EQ parameter array.
     */
    public SoundEffectInfo(Long id, String resId, String onlineInfo, int type, String name, String subTitle,
                           String description, long useTimes, int vipLevel, String brandId, String brandName,
                           String bigIconURL, String middleIconURL, String smallIconURL, String brandIconURL,
                           String sign, String serviceExInfo, String createTime, String updateTime, int eq31,
                           int eq62, int eq125, int eq250, int eq500, int eq1k, int eq2k, int eq4k, int eq8k,
                           int eq16k, int eqUltraLowStress, int eqSuperEnvironmentalSoundEffect,
                           int eqSuperChannelBalance) {
        this.id = id;
        this.resId = resId;
        this.onlineInfo = onlineInfo;
        this.type = type;
        this.name = name;
        this.subTitle = subTitle;
        this.description = description;
        this.useTimes = useTimes;
        this.vipLevel = vipLevel;
        this.brandId = brandId;
        this.brandName = brandName;
        this.bigIconURL = bigIconURL;
        this.middleIconURL = middleIconURL;
        this.smallIconURL = smallIconURL;
        this.brandIconURL = brandIconURL;
        this.sign = sign;
        this.serviceExInfo = serviceExInfo;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.eq31 = eq31;
        this.eq62 = eq62;
        this.eq125 = eq125;
        this.eq250 = eq250;
        this.eq500 = eq500;
        this.eq1k = eq1k;
        this.eq2k = eq2k;
        this.eq4k = eq4k;
        this.eq8k = eq8k;
        this.eq16k = eq16k;
        this.eqUltraLowStress = eqUltraLowStress;
        this.eqSuperEnvironmentalSoundEffect = eqSuperEnvironmentalSoundEffect;
        this.eqSuperChannelBalance = eqSuperChannelBalance;
    }

    @Override
    public String getBigIconURL() {
        return bigIconURL;
    }

    @Override
    public String getBrandIconURL() {
        return brandIconURL;
    }

    @Override
    public String getBrandId() {
        return brandId;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int[] getEQParams() {
        // Builds a new array on every call, so changing its elements does not alter this object;
        // write changes back through setEQParams. For example, eq31=3 and eq16k=-2 give an array
        // whose index 0 is 3 and index 9 is -2.
        return new int[] {eq31, eq62, eq125, eq250, eq500, eq1k, eq2k, eq4k, eq8k, eq16k};
    }

    @Override
    public int getEq125() {
        return eq125;
    }

    @Override
    public int getEq16k() {
        return eq16k;
    }

    @Override
    public int getEq1k() {
        return eq1k;
    }

    @Override
    public int getEq250() {
        return eq250;
    }

    @Override
    public int getEq2k() {
        return eq2k;
    }

    @Override
    public int getEq31() {
        return eq31;
    }

    @Override
    public int getEq4k() {
        return eq4k;
    }

    @Override
    public int getEq500() {
        return eq500;
    }

    @Override
    public int getEq62() {
        return eq62;
    }

    @Override
    public int getEq8k() {
        return eq8k;
    }

    @Override
    public int getEqSuperChannelBalance() {
        return eqSuperChannelBalance;
    }

    @Override
    public int getEqSuperEnvironmentalSoundEffect() {
        return eqSuperEnvironmentalSoundEffect;
    }

    @Override
    public int getEqUltraLowStress() {
        return eqUltraLowStress;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getMiddleIconURL() {
        return middleIconURL;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getOnlineInfo() {
        return onlineInfo;
    }

    @Override
    public String getResId() {
        return resId;
    }

    @Override
    public String getServiceExInfo() {
        return serviceExInfo;
    }

    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public String getSmallIconURL() {
        return smallIconURL;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public long getUseTimes() {
        return useTimes;
    }

    @Override
    public int getVipLevel() {
        return vipLevel;
    }

    @Override
    public void setBigIconURL(String bigIconURL) {
        this.bigIconURL = bigIconURL;
    }

    @Override
    public void setBrandIconURL(String brandIconURL) {
        this.brandIconURL = brandIconURL;
    }

    @Override
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Override
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setEQParams(int[] params) {
        // A null array or one shorter than ten leaves every band unchanged and only logs at debug
        // level. For example, a nine-element array changes nothing.
        if (params == null || params.length < EQ_PARAMS_NUM) {
            LogManager.debug(TAG, "setEQParams, params is not suitable.");
            return;
        }
        // Only indices 0 to 9 are read, so a twelve-element array sets the ten bands and ignores
        // its last two entries. The three extra settings stay as they were.
        setEq31(params[0]);
        setEq62(params[1]);
        setEq125(params[2]);
        setEq250(params[3]);
        setEq500(params[4]);
        setEq1k(params[5]);
        setEq2k(params[6]);
        setEq4k(params[7]);
        setEq8k(params[8]);
        setEq16k(params[9]);
    }

    @Override
    public void setEq125(int eq125) {
        // The band setters accept any int, so range limits on gain values must be enforced by
        // callers.
        this.eq125 = eq125;
    }

    @Override
    public void setEq16k(int eq16k) {
        this.eq16k = eq16k;
    }

    @Override
    public void setEq1k(int eq1k) {
        this.eq1k = eq1k;
    }

    @Override
    public void setEq250(int eq250) {
        this.eq250 = eq250;
    }

    @Override
    public void setEq2k(int eq2k) {
        this.eq2k = eq2k;
    }

    @Override
    public void setEq31(int eq31) {
        this.eq31 = eq31;
    }

    @Override
    public void setEq4k(int eq4k) {
        this.eq4k = eq4k;
    }

    @Override
    public void setEq500(int eq500) {
        this.eq500 = eq500;
    }

    @Override
    public void setEq62(int eq62) {
        this.eq62 = eq62;
    }

    @Override
    public void setEq8k(int eq8k) {
        this.eq8k = eq8k;
    }

    @Override
    public void setEqSuperChannelBalance(int eqSuperChannelBalance) {
        this.eqSuperChannelBalance = eqSuperChannelBalance;
    }

    @Override
    public void setEqSuperEnvironmentalSoundEffect(int eqSuperEnvironmentalSoundEffect) {
        this.eqSuperEnvironmentalSoundEffect = eqSuperEnvironmentalSoundEffect;
    }

    @Override
    public void setEqUltraLowStress(int eqUltraLowStress) {
        this.eqUltraLowStress = eqUltraLowStress;
    }

    /**
     * Replaces the identifier directly; passing null clears it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setMiddleIconURL(String middleIconURL) {
        this.middleIconURL = middleIconURL;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setOnlineInfo(String onlineInfo) {
        this.onlineInfo = onlineInfo;
    }

    @Override
    public void setResId(String resId) {
        this.resId = resId;
    }

    @Override
    public void setServiceExInfo(String serviceExInfo) {
        this.serviceExInfo = serviceExInfo;
    }

    @Override
    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public void setSmallIconURL(String smallIconURL) {
        this.smallIconURL = smallIconURL;
    }

    @Override
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public void setType(int type) {
        // Accepts any int; no set of valid types is enforced here.
        this.type = type;
    }

    @Override
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void setUseTimes(long useTimes) {
        // Overwrites the count rather than adding to it, so callers incrementing usage must read,
        // add and set.
        this.useTimes = useTimes;
    }

    @Override
    public void setVipLevel(int vipLevel) {
        // Stored as given, including negative values; no level limits are checked.
        this.vipLevel = vipLevel;
    }
}
