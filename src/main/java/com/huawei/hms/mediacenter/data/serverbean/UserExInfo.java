/*
 * Describes a user's social profile as Gson-mapped strings: id, nickname, icon URL, signature,
 * gender and a follow flag. The follow flag stays a raw string and becomes a boolean only in
 * getFollowed, and isSelf compares this profile's id with the signed-in account's id from
 * AccountHelper.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.mediacenter.core.account.AccountHelper;

public class UserExInfo {
    /**
     * Shared empty profile; the public fields and setters mean a change to it affects every place
     * that uses DEFAULT.
     */
    public static final UserExInfo DEFAULT = new UserExInfo();

    /**
     * Values stored in the followed field; getFollowed treats only "1" as followed.
     */
    public static final String USER_FOLLOWED = "1";

    public static final String USER_UNFOLLOWED = "0";

    @Expose
    @SerializedName("snsUserId")
    public String snsUserId;

    @Expose
    @SerializedName("nickName")
    public String nickName;

    @Expose
    @SerializedName("userIconUrl")
    public String userIconUrl;

    @Expose
    @SerializedName("userSignature")
    public String userSignature;

    @Expose
    @SerializedName("gender")
    public String gender;

    @Expose
    @SerializedName("followed")
    public String followed;

    /**
     * True only for exactly "1", the value of USER_FOLLOWED; "0", null or any other text gives
     * false.
     */
    public boolean getFollowed() {
        return "1".equals(this.followed);
    }

    public String getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSnsUserId() {
        return snsUserId;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public String getUserSignature() {
        return userSignature;
    }

    /**
     * The account id is the receiver of equals, so a null snsUserId here simply yields false
     * rather than matching.
     */
    public boolean isSelf() {
        return AccountHelper.getSnsUsrId().equals(snsUserId);
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSnsUserId(String snsUserId) {
        this.snsUserId = snsUserId;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }
}
