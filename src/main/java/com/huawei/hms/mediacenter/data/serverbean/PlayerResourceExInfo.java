/*
 * Extended details for a player resource: auth fields, brand fields, content size and sign, urls
 * text, and a nested list of further PlayerResource objects. The structure can recurse through
 * each child's own serviceExInfo. The class has only getters, setters and two constructors, with
 * no validation.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.huawei.hms.common.utils.INoProguard;

import java.util.ArrayList;

public class PlayerResourceExInfo implements INoProguard {
    /**
     * Unlike in PlayerResource, these fields start as null. An object from createDefault, or a key
     * missing from the JSON, leaves null values that callers must check.
     */
    public String authEndTime;
    public String authStartTime;
    public String authType;
    public String authUserLevel;
    public String authUserLevelName;
    public String authVipType;
    public String brandID;
    public String brandName;
    public String contentSign;
    public String contentSize;
    /**
     * Each element is a full PlayerResource, which may hold its own serviceExInfo and nested list.
     */
    public ArrayList<PlayerResource> playerResources;
    public String urls;

    public PlayerResourceExInfo() {
    }

    /**
     * Sets 8 of the 12 fields, and authUserLevelName, brandID, brandName and playerResources stay
     * null. The parameter order differs from the field order and all are Strings, so swapped
     * arguments still compile.
     */
    public PlayerResourceExInfo(String authType, String authVipType, String authUserLevel, String contentSize, String contentSign, String authStartTime, String authEndTime, String urls) {
        this.authType = authType;
        this.authVipType = authVipType;
        this.authUserLevel = authUserLevel;
        this.contentSize = contentSize;
        this.contentSign = contentSign;
        this.authStartTime = authStartTime;
        this.authEndTime = authEndTime;
        this.urls = urls;
    }

    /**
     * Builds a new empty instance on each call rather than sharing one, so mutating it affects
     * only that caller's object.
     */
    public static PlayerResourceExInfo createDefault() {
        return new PlayerResourceExInfo();
    }

    public String getAuthEndTime() {
        return this.authEndTime;
    }

    public String getAuthStartTime() {
        return this.authStartTime;
    }

    public String getAuthType() {
        return this.authType;
    }

    public String getAuthUserLevel() {
        return this.authUserLevel;
    }

    public String getAuthUserLevelName() {
        return this.authUserLevelName;
    }

    public String getAuthVipType() {
        return this.authVipType;
    }

    public String getBrandID() {
        return this.brandID;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getContentSign() {
        return this.contentSign;
    }

    public String getContentSize() {
        return this.contentSize;
    }

    /**
     * Returns the list itself, not a copy, so changes to it change this object.
     */
    public ArrayList<PlayerResource> getPlayerResources() {
        return this.playerResources;
    }

    public String getUrls() {
        return this.urls;
    }

    public void setAuthEndTime(String authEndTime) {
        this.authEndTime = authEndTime;
    }

    public void setAuthStartTime(String authStartTime) {
        this.authStartTime = authStartTime;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthUserLevel(String authUserLevel) {
        this.authUserLevel = authUserLevel;
    }

    public void setAuthUserLevelName(String authUserLevelName) {
        this.authUserLevelName = authUserLevelName;
    }

    public void setAuthVipType(String authVipType) {
        this.authVipType = authVipType;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setContentSign(String contentSign) {
        this.contentSign = contentSign;
    }

    public void setContentSize(String contentSize) {
        this.contentSize = contentSize;
    }

    public void setPlayerResources(ArrayList<PlayerResource> playerResources) {
        this.playerResources = playerResources;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
