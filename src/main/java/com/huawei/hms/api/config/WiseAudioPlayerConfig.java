package com.huawei.hms.api.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AudioPlayer configuration information class
 */
public final class WiseAudioPlayerConfig implements Parcelable {
    /**
     * cache size
     */
    public int playCacheSize;

    /**
     * whether handle audio focus
     */
    public boolean handleAudioFocus;

    /**
     * debug path
     */
    public String debugPath;

    /**
     * release path
     */
    public String releasePath;

    /**
     * debug mode
     */
    public boolean isDebugMode;

    /**
     * Defaults are 0 for the cache size, false for both flags and null for both paths.
     */
    public WiseAudioPlayerConfig() {

    }

    /**
     * get play cache size
     * @return int
     */
    public int getPlayCacheSize() {
        return playCacheSize;
    }

    /**
     * get debugPath
     * @return String
     */
    public String getDebugPath() {
        return debugPath;
    }

    /**
     * get releasePath
     * @return String
     */
    public String getReleasePath() {
        return releasePath;
    }

    /**
     * check is handle audio focus
     * @return boolean
     */
    public boolean isHandleAudioFocus() {
        return handleAudioFocus;
    }

    /**
     * get isDebugMode status
     * @return boolean
     */
    public boolean isDebugMode() {
        return isDebugMode;
    }

    /**
     * set play cache
     *
     * @param playCacheSize playCacheSize
     * @return WiseAudioPlayerConfig
     */
    public WiseAudioPlayerConfig setPlayCacheSize(int playCacheSize) {
        // The value is stored as given, with no range check, so zero or negative sizes reach the
        // receiver unchanged.
        this.playCacheSize = playCacheSize;
        return this;
    }

    /**
     * set audio focus
     *
     * @param handleAudioFocus handleAudioFocus
     * @return WiseAudioPlayerConfig
     */
    public WiseAudioPlayerConfig setHandleAudioFocus(boolean handleAudioFocus) {
        this.handleAudioFocus = handleAudioFocus;
        return this;
    }

    /**
     * set debug path
     *
     * @param debugPath debugPath
     * @return WiseAudioPlayerConfig
     */
    public WiseAudioPlayerConfig setDebugPath(String debugPath) {
        this.debugPath = debugPath;
        return this;
    }

    /**
     * set release path
     *
     * @param releasePath releasePath
     * @return WiseAudioPlayerConfig
     */
    public WiseAudioPlayerConfig setReleasePath(String releasePath) {
        this.releasePath = releasePath;
        return this;
    }

    /**
     * set is debug mode
     *
     * @param debugMode is debug mode
     * @return WiseAudioPlayerConfig
     */
    public WiseAudioPlayerConfig setDebugMode(boolean debugMode) {
        this.isDebugMode = debugMode;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Booleans are written here as full ints, 1 or 0, unlike the byte used by
        // NotificationConfig. The order must match the parcel constructor.
        parcel.writeInt(playCacheSize);
        parcel.writeInt(handleAudioFocus ? 1 : 0);
        parcel.writeString(debugPath);
        parcel.writeString(releasePath);
        parcel.writeInt(isDebugMode ? 1 : 0);
    }

    /**
     * parcel constructor
     *
     * @param parcel parcel
     */
    public WiseAudioPlayerConfig(Parcel parcel) {
        // This reads fields in writeToParcel order: cache size, focus flag, debug path, release
        // path, debug flag.
        playCacheSize = parcel.readInt();
        // Any nonzero int reads as true.
        handleAudioFocus = parcel.readInt() != 0;
        debugPath = parcel.readString();
        releasePath = parcel.readString();
        isDebugMode = parcel.readInt() != 0;
    }

    /**
     * Required by Parcelable so the receiver can rebuild this config from a parcel.
     */
    public static final Parcelable.Creator<WiseAudioPlayerConfig> CREATOR = new Creator<WiseAudioPlayerConfig>() {
        @Override
        public WiseAudioPlayerConfig createFromParcel(Parcel parcel) {
            return new WiseAudioPlayerConfig(parcel);
        }

        @Override
        public WiseAudioPlayerConfig[] newArray(int size) {
            return new WiseAudioPlayerConfig[size];
        }
    };
}
