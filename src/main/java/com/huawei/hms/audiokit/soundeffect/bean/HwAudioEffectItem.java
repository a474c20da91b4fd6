/*
 * A Parcelable bean for one sound-effect preset: a string id, an int type, a name, two time
 * strings, ten eq band values (eq31 through eq16k) and three further eq values. The Parcel
 * constructor and readFromParcel read the fields in exactly the order writeToParcel writes them. A
 * Parcel holds no field names, so that shared order is the whole wire format. CREATOR lets Android
 * rebuild single items and arrays from a Parcel. The fields are public and also have getters and
 * setters.
 */
package com.huawei.hms.audiokit.soundeffect.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HwAudioEffectItem implements Parcelable {

    public int type;

    public String resId; // 数据唯一标识

    public String name; // 音效名称

    public String createTime; // 创建时间

    public String updateTime; // 修改时间

    /**
     * First of the ten band values. They are parcelled in declaration order from eq31 to eq16k, so
     * reordering or adding a field needs the same change in the Parcel constructor, readFromParcel
     * and writeToParcel.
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
     * These three values travel after the ten bands, in the declaration order shown here.
     */
    public int eqUltraLowStress;

    public int eqSuperEnvironmentalSoundEffect;

    public int eqSuperChannelBalance;

    /**
     * Reads resId before type even though type is declared first, matching writeToParcel. A single
     * read out of order would shift every later value into the wrong field without raising any
     * error.
     */
    public HwAudioEffectItem(Parcel in) {
        resId = in.readString();
        type = in.readInt();
        name = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        eq31 = in.readInt();
        eq62 = in.readInt();
        eq125 = in.readInt();
        eq250 = in.readInt();
        eq500 = in.readInt();
        eq1k = in.readInt();
        eq2k = in.readInt();
        eq4k = in.readInt();
        eq8k = in.readInt();
        eq16k = in.readInt();
        eqUltraLowStress = in.readInt();
        eqSuperEnvironmentalSoundEffect = in.readInt();
        eqSuperChannelBalance = in.readInt();
    }

    /**
     * Android looks this field up to unmarshal the class. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size whose slots are all null.
     */
    public static final Creator<HwAudioEffectItem> CREATOR = new Creator<HwAudioEffectItem>() {
        @Override
        public HwAudioEffectItem createFromParcel(Parcel in) {
            return new HwAudioEffectItem(in);
        }

        @Override
        public HwAudioEffectItem[] newArray(int size) {
            return new HwAudioEffectItem[size];
        }
    };

    /**
     * Leaves every int at 0 and every string null; writeString accepts null and readString gives
     * it back as null, so unset strings survive a round trip.
     */
    public HwAudioEffectItem() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEq125() {
        return eq125;
    }

    public int getEq16k() {
        return eq16k;
    }

    public int getEq1k() {
        return eq1k;
    }

    public int getEq250() {
        return eq250;
    }

    public int getEq2k() {
        return eq2k;
    }

    public int getEq31() {
        return eq31;
    }

    public int getEq4k() {
        return eq4k;
    }

    public int getEq500() {
        return eq500;
    }

    public int getEq62() {
        return eq62;
    }

    public int getEq8k() {
        return eq8k;
    }

    public int getEqSuperChannelBalance() {
        return eqSuperChannelBalance;
    }

    public int getEqSuperEnvironmentalSoundEffect() {
        return eqSuperEnvironmentalSoundEffect;
    }

    public int getEqUltraLowStress() {
        return eqUltraLowStress;
    }

    public String getName() {
        return name;
    }

    public String getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Refills an existing instance using the same read order as the Parcel constructor,
     * overwriting all eighteen fields. Both readers must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        resId = in.readString();
        type = in.readInt();
        name = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        eq31 = in.readInt();
        eq62 = in.readInt();
        eq125 = in.readInt();
        eq250 = in.readInt();
        eq500 = in.readInt();
        eq1k = in.readInt();
        eq2k = in.readInt();
        eq4k = in.readInt();
        eq8k = in.readInt();
        eq16k = in.readInt();
        eqUltraLowStress = in.readInt();
        eqSuperEnvironmentalSoundEffect = in.readInt();
        eqSuperChannelBalance = in.readInt();
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEq125(int eq125) {
        this.eq125 = eq125;
    }

    public void setEq16k(int eq16k) {
        this.eq16k = eq16k;
    }

    public void setEq1k(int eq1k) {
        this.eq1k = eq1k;
    }

    public void setEq250(int eq250) {
        this.eq250 = eq250;
    }

    public void setEq2k(int eq2k) {
        this.eq2k = eq2k;
    }

    public void setEq31(int eq31) {
        this.eq31 = eq31;
    }

    public void setEq4k(int eq4k) {
        this.eq4k = eq4k;
    }

    public void setEq500(int eq500) {
        this.eq500 = eq500;
    }

    public void setEq62(int eq62) {
        this.eq62 = eq62;
    }

    public void setEq8k(int eq8k) {
        this.eq8k = eq8k;
    }

    public void setEqSuperChannelBalance(int eqSuperChannelBalance) {
        this.eqSuperChannelBalance = eqSuperChannelBalance;
    }

    public void setEqSuperEnvironmentalSoundEffect(int eqSuperEnvironmentalSoundEffect) {
        this.eqSuperEnvironmentalSoundEffect = eqSuperEnvironmentalSoundEffect;
    }

    public void setEqUltraLowStress(int eqUltraLowStress) {
        this.eqUltraLowStress = eqUltraLowStress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the layout, with resId first, then type, name, the two time
        // strings, the ten bands and the three extra values. Both readers depend on it.
        dest.writeString(resId);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeInt(eq31);
        dest.writeInt(eq62);
        dest.writeInt(eq125);
        dest.writeInt(eq250);
        dest.writeInt(eq500);
        dest.writeInt(eq1k);
        dest.writeInt(eq2k);
        dest.writeInt(eq4k);
        dest.writeInt(eq8k);
        dest.writeInt(eq16k);
        dest.writeInt(eqUltraLowStress);
        dest.writeInt(eqSuperEnvironmentalSoundEffect);
        dest.writeInt(eqSuperChannelBalance);
    }
}
