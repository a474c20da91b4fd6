/*
 * Holds the values for a background audio playback notification: three PendingIntents for
 * previous, play and next, a queue-empty flag, a bitmap, and singer and song names. A
 * NotificationConfig is assembled with the mutable Builder and then passed across Binder by
 * IWiseAudioNotificationFactory. Both classes write and read the same field sequence: three
 * PendingIntents, one byte flag, the bitmap, then the two strings. Any change to that sequence
 * must be made in all four read and write methods at once.
 */
package com.huawei.hms.api.config;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * AudioNotification configuration information class
 */
public class NotificationConfig implements Parcelable {
    /**
     * Pre pendingIntent
     */
    public final PendingIntent prePendingIntent;

    /**
     * Play pendingIntent
     */
    public final PendingIntent playPendingIntent;

    /**
     * Next pendingIntent
     */
    public final PendingIntent nextPendingIntent;

    /**
     * Is queue empty
     */
    public final boolean isQueueEmpty;

    /**
     * Bitmap for notification
     */
    public final Bitmap bitmap;

    /**
     * SingerName for notification
     */
    public final String singerName;

    /**
     * SongName for notification
     */
    public final String songName;

    /**
     * Takes a snapshot of the builder's fields. Changing the builder later does not change this
     * config, but the PendingIntent and Bitmap objects are the same references, not copies. A
     * builder with no setters called gives all nulls and false.
     */
    private NotificationConfig(Builder builder) {
        this.prePendingIntent = builder.prePendingIntent;
        this.playPendingIntent = builder.playPendingIntent;
        this.nextPendingIntent = builder.nextPendingIntent;
        this.isQueueEmpty = builder.isQueueEmpty;
        this.bitmap = builder.bitmap;
        this.singerName = builder.singerName;
        this.songName = builder.songName;
    }

    /**
     * parcel constructor
     *
     * @param in parcel
     */
    public NotificationConfig(Parcel in) {
        // Reads must follow exactly the order used in writeToParcel. Reading one field out of
        // place would shift every later read to the wrong bytes.
        this.prePendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        this.playPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        this.nextPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        // The writer stores true as 1 and false as 0, so any nonzero byte here reads back as true.
        this.isQueueEmpty = in.readByte() != 0;
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.singerName = in.readString();
        this.songName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * get prePendingIntent
     * @return PendingIntent
     */
    public PendingIntent getPrePendingIntent() {
        return prePendingIntent;
    }

    /**
     * get playPendingIntent
     * @return PendingIntent
     */
    public PendingIntent getPlayPendingIntent() {
        return playPendingIntent;
    }

    /**
     * get nextPendingIntent
     * @return PendingIntent
     */
    public PendingIntent getNextPendingIntent() {
        return nextPendingIntent;
    }

    /**
     * is queue empty
     * @return boolean
     */
    public boolean isQueueEmpty() {
        return isQueueEmpty;
    }

    /**
     * get bitmap
     * @return Bitmap
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * get singerName
     * @return String
     */
    public String getSingerName() {
        return singerName;
    }

    /**
     * get songName
     * @return String
     */
    public String getSongName() {
        return songName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nested parcelables receive the caller's flags. A null PendingIntent or Bitmap is written
        // as a null marker and read back as null.
        parcel.writeParcelable(prePendingIntent, flags);
        parcel.writeParcelable(playPendingIntent, flags);
        parcel.writeParcelable(nextPendingIntent, flags);
        // The boolean is written as a single byte, which matches readByte in both Parcel
        // constructors.
        parcel.writeByte((byte) (isQueueEmpty ? 1 : 0));
        parcel.writeParcelable(bitmap, flags);
        parcel.writeString(singerName);
        parcel.writeString(songName);
    }

    /**
     * IWiseAudioNotificationFactory.Stub.onTransact calls this creator to rebuild the config on
     * the receiving side. It does so only after reading a nonzero presence int, so a null config
     * never reaches createFromParcel.
     */
    public static final Parcelable.Creator<NotificationConfig> CREATOR = new Creator<NotificationConfig>() {
        @Override
        public NotificationConfig createFromParcel(Parcel parcel) {
            return new NotificationConfig(parcel);
        }

        @Override
        public NotificationConfig[] newArray(int size) {
            return new NotificationConfig[size];
        }
    };

    /**
     * Builder for NotificationConfig
     */
    public static final class Builder implements Parcelable {
        /**
         * These defaults are what build() passes on for any field whose setter was never called:
         * null for objects and false for the queue flag.
         */
        public PendingIntent prePendingIntent = null;

        public PendingIntent playPendingIntent = null;

        public PendingIntent nextPendingIntent = null;

        public boolean isQueueEmpty = false;

        public Bitmap bitmap = null;

        public String singerName = null;

        public String songName = null;

        /**
         * constructor
         */
        public Builder() {

        }

        /**
         * constructor
         *
         * @param in parcel
         */
        public Builder(Parcel in) {
            // Reads the same layout as NotificationConfig(Parcel). For that reason, a parcel
            // written by a Builder can also be read as a NotificationConfig, and the reverse holds
            // too.
            this.prePendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
            this.playPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
            this.nextPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
            this.isQueueEmpty = in.readByte() != 0;
            this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
            this.singerName = in.readString();
            this.songName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each call returns a new NotificationConfig from the builder's current values. The
         * builder can be reused, for example by changing the song name and calling build() again.
         */
        public NotificationConfig build() {
            return new NotificationConfig(this);
        }

        /**
         * Set pre pendingIntent
         *
         * @param preIntent preIntent
         * @return Builder
         */
        public Builder setPrePendingIntent(PendingIntent preIntent) {
            // Every setter stores the value unchecked, including null, and returns this so calls
            // can be chained as in the factory's usage example.
            this.prePendingIntent = preIntent;
            return this;
        }

        /**
         * Set play pendingIntent
         *
         * @param playIntent playIntent
         * @return Builder
         */
        public Builder setPlayPendingIntent(PendingIntent playIntent) {
            this.playPendingIntent = playIntent;
            return this;
        }

        /**
         * set next pendingIntent
         *
         * @param nextIntent nextIntent
         * @return Builder
         */
        public Builder setNextPendingIntent(PendingIntent nextIntent) {
            this.nextPendingIntent = nextIntent;
            return this;
        }

        /**
         * set bitmap for notification
         *
         * @param bitmap bitmap
         * @return Builder
         */
        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * set singerName for notification
         *
         * @param singerName singerName
         * @return Builder
         */
        public Builder setSingerName(String singerName) {
            this.singerName = singerName;
            return this;
        }

        /**
         * set songName for notification
         *
         * @param songName songName
         * @return Builder
         */
        public Builder setSongName(String songName) {
            this.songName = songName;
            return this;
        }

        /**
         * set isQueueEmpty for notification
         *
         * @param isQueueEmpty isQueueEmpty
         * @return Builder
         */
        public Builder setQueueEmpty(boolean isQueueEmpty) {
            // The queue flag has no separate default beyond false. A notification for an empty
            // queue needs this call with true.
            this.isQueueEmpty = isQueueEmpty;
            return this;
        }

        /**
         * Must stay identical to NotificationConfig.writeToParcel, field for field. Otherwise, a
         * Builder parcel could no longer be read as a config.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(prePendingIntent, flags);
            parcel.writeParcelable(playPendingIntent, flags);
            parcel.writeParcelable(nextPendingIntent, flags);
            parcel.writeByte((byte) (isQueueEmpty ? 1 : 0));
            parcel.writeParcelable(bitmap, flags);
            parcel.writeString(singerName);
            parcel.writeString(songName);
        }

        /**
         * Lets a Builder itself be unparceled; it goes through Builder(Parcel), which uses the
         * shared field order.
         */
        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel parcel) {
                return new Builder(parcel);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
