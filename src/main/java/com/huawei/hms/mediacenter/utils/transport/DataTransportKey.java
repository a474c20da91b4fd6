/*
 * Parcelable key whose string form is the current value of a wrapped AtomicInteger, which is
 * written to and read from a Parcel as a Serializable.
 */
package com.huawei.hms.mediacenter.utils.transport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Parcelable key that identifies transported data.
 */
public class DataTransportKey implements IDataTransportKey {
    public static final Parcelable.Creator<DataTransportKey> CREATOR = new Parcelable.Creator<DataTransportKey>() {
        @Override
        public DataTransportKey createFromParcel(Parcel source) {
            return new DataTransportKey(source);
        }

        @Override
        public DataTransportKey[] newArray(int size) {
            return new DataTransportKey[size];
        }
    };
    public AtomicInteger integer;

    public DataTransportKey(AtomicInteger integer) {
        this.integer = integer;
    }

    @Override
    public String getActualKey() {
        // Reads the counter at call time, so the key follows later changes made through the same
        // AtomicInteger, e.g. a value of 7 gives "7".
        return String.valueOf(integer.get());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(integer);
    }

    public DataTransportKey(Parcel in) {
        // Deserializing yields a new AtomicInteger, so a key read from a Parcel no longer shares a
        // counter with the key that was written.
        integer = (AtomicInteger) in.readSerializable();
    }
}
