package com.huawei.hms.soundeffectapi.soundeffect;

/**
 * EffectInfo
 *
 */
public interface SoundEffectInfoInterface {
    /**
     * setBigIconURL
     *
     */
    void setBigIconURL(String bigIconURL);

    /**
     * getBigIconURL
     *
     * @return big icon url of effect
     */
    String getBigIconURL();

    /**
     * setServiceExInfo
     *
     */
    void setServiceExInfo(String serviceExInfo);

    /**
     * getServiceExInfo
     *
     * @return ServiceExInfo
     */
    String getServiceExInfo();


    /**
     * getResId
     *
     * @return resouce id of effect
     */
    String getResId();

    /**
     * getUseTimes
     *
     * @return UseTimes
     */
    long getUseTimes();

    /**
     * setSubTitle
     *
     */
    void setSubTitle(String SubTitle);

    /**
     * getSubTitle
     *
     * @return sub title of effect
     */
    String getSubTitle();


    /**
     * getEqSuperChannelBalance
     *
     * @return EqSuperChannelBalance
     */
    int getEqSuperChannelBalance();

    /**
     * setDescription
     *
     */
    void setDescription(String description);

    /**
     * getDescription
     *
     * @return description of effect
     */
    String getDescription();

    /**
     * getEq31
     *
     * @return eq31 of effect
     */
    int getEq31();

    /**
     * getEQParams
     *
     * @return eq param of effect
     */
    int[] getEQParams();

    /**
     * getEq62
     *
     * @return eq62 of effect
     */
    int getEq62();

    /**
     * getEq125
     *
     * @return eq125 of effect
     */
    int getEq125();

    /**
     * getEq250
     *
     * @return eq250 of effect
     */
    int getEq250();

    /**
     * getEq500
     *
     * @return eq500 of effect
     */
    int getEq500();

    /**
     * getEq1k
     *
     * @return eq1k of effect
     */
    int getEq1k();

    /**
     * getEq2k
     *
     * @return eq2k of effect
     */
    int getEq2k();

    /**
     * getEq4k
     *
     * @return Eq4k of effect
     */
    int getEq4k();

    /**
     * getEq8k
     *
     * @return Eq8k of effect
     */
    int getEq8k();

    /**
     * getEq16k
     *
     * @return Eq16k of effect
     */
    int getEq16k();

    /**
     * getEqUltraLowStress
     *
     * @return EqUltraLowStress of effect
     */
    int getEqUltraLowStress();

    /**
     * getEqSuperEnvironmentalSoundEffect
     *
     * @return getEqSuperEnvironmentalSoundEffect
     */
    int getEqSuperEnvironmentalSoundEffect();

    /**
     * setResId
     *
     */
    void setResId(String resId);

    /**
     * setType
     *
     */
    void setType(int type);

    /**
     * getType
     *
     * @return  type
     */
    int getType();

    /**
     * setName
     *
     */
    void setName(String name);

    /**
     * getName
     *
     * @return Name of effect
     */
    String getName();

    /**
     * setCreateTime
     *
     */
    void setCreateTime(String createTime);

    /**
     * getCreateTime
     *
     * @return createTime of effect
     */
    String getCreateTime();

    /**
     * setUpdateTime
     *
     */
    void setUpdateTime(String updateTime);

    /**
     * getUpdateTime
     *
     * @return updateTime of effect
     */
    String getUpdateTime();

    /**
     * setMiddleIconURL
     *
     */
    void setMiddleIconURL(String MiddleIconURL);

    /**
     * getMiddleIconURL
     *
     * @return middle icon url of effect
     */
    String getMiddleIconURL();

    /**
     * setSmallIconURL
     *
     */
    void setSmallIconURL(String smallIconURL);

    /**
     * getSmallIconURL
     *
     * @return small icon url of effect
     */

    String getSmallIconURL();

    /**
     * setBrandIconURL
     *
     */
    void setBrandIconURL(String brandIconURL);

    /**
     * getBrandIconURL
     *
     * @return brand icon url of effect
     */
    String getBrandIconURL();

    /**
     * setBrandName
     *
     */
    void setBrandName(String brandName);

    /**
     * getBrandName
     *
     * @return brand name of effect
     */
    String getBrandName();

    /**
     * setBrandId
     *
     */
    void setBrandId(String brandId);

    /**
     * getBrandId
     *
     * @return getBrandId of effect
     */
    String getBrandId();

    /**
     * setVipLevel
     *
     */
    void setVipLevel(int vipLevel);

    /**
     * getVipLevel
     *
     * @return vip level of effect
     */
    int getVipLevel();

    /**
     * setOnlineInfo
     *
     */
    void setOnlineInfo(String onlineInfo);

    /**
     * getOnlineInfo
     *
     * @return online info of effect
     */
    String getOnlineInfo();

    /**
     * setEq31
     *
     */
    void setEq31(int eq31);

    /**
     * setUseTimes
     *
     */
    void setUseTimes(long useTimes);

    /**
     * setEQParams
     *
     */
    void setEQParams(int[] eQParams);

    /**
     * setEq62
     *
     */
    void setEq62(int eq62);

    /**
     * setEq125
     *
     */
    void setEq125(int eq125);

    /**
     * setEq250
     *
     */
    void setEq250(int eq250);

    /**
     * setEq500
     *
     */
    void setEq500(int eq500);

    /**
     * setEq1k
     *
     */
    void setEq1k(int eq1k);

    /**
     * setEq2k
     *
     */
    void setEq2k(int eq2k);

    /**
     * setEq4k
     *
     */
    void setEq4k(int eq4k);

    /**
     * setEq8k
     *
     */
    void setEq8k(int eq8k);

    /**
     * setEq16k
     *
     */
    void setEq16k(int eq16k);

    /**
     * setEqUltraLowStress
     *
     */
    void setEqUltraLowStress(int eqUltraLowStress);

    /**
     * setEqSuperEnvironmentalSoundEffect
     *
     */
    void setEqSuperEnvironmentalSoundEffect(int eqSuperEnvironment);

    /**
     * setEqSuperChannelBalance
     *
     */
    void setEqSuperChannelBalance(int eqSuperChannelBalance);

    /**
     * setSign
     *
     */
    void setSign(String sign);

    /**
     * getSign
     *
     * @return sign
     */
    String getSign();
}
