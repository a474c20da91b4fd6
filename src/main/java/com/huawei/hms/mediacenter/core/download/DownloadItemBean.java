/*
 * Describes one download job: the audio id, its item bean, a string map of extra parameters, the
 * quality code, byte sizes and how the file is encrypted. EncryptType is the Parcelable enum for
 * that last part; it is written as its int value and read back by indexing values().
 */
package com.huawei.hms.mediacenter.core.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.mediacenter.data.bean.ItemBean;

import java.util.Map;

public interface DownloadItemBean {
  String EXT_KEY_COPYRIGHT_TYPE = "key_copyRightType";

  String EXT_KEY_VISIT_CONTROL = "key_visitControl";

  String EXT_KEY_KEY = "key_key";

  String EXT_KEY_IV = "key_iv";

  /**
   * 下载的音频ID.
   *
   * @return String
   */
  String getAudioId();

  /**
   * 获取ItemBean，在线或本地歌曲的ItemBean.
   *
   * @return ItemBean
   */
  ItemBean getItemBean();

  /**
   * 下载模块需要的参数.
   *
   * @return Map<String, String>
   */
  Map<String, String> getExtendInfo();

  /**
   * 加密类型.
   *
   * @return EncryptType
   */
  EncryptType getEncryptType();

  /**
   * 下载的音频品质.
   *
   * @return String
   */
  String getQuality();

  /**
   * 总大小.
   *
   * @return 总大小byte
   */
  long getTotalSize();

  /**
   * 已经下载的大小.
   *
   * @return 已下载的大小byte
   */
  long getDownloadSize();

  boolean isLocalToOnline();

  enum EncryptType implements Parcelable {
    Plain(0), HW(1), AT2_0(2);

    public static final Creator<EncryptType> CREATOR = new Creator<EncryptType>() {
      @Override
      public EncryptType createFromParcel(Parcel in) {
        // Indexing values() by the stored int works only because each mValue equals its constant's
        // ordinal (Plain 0, HW 1, AT2_0 2); an int outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        return EncryptType.values()[in.readInt()];
      }

      @Override
      public EncryptType[] newArray(int size) {
        return new EncryptType[size];
      }
    };

    public int mValue;

    EncryptType(int value) {
      this.mValue = value;
    }

    /**
     * Same int format as CREATOR and writeToParcel, for callers that read or write the enum inline
     * without going through the Parcelable path.
     */
    public static EncryptType fromParcel(Parcel in) {
      return EncryptType.values()[in.readInt()];
    }

    public void toParcel(Parcel dest) {
      dest.writeInt(mValue);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(mValue);
    }

    @Override
    public int describeContents() {
      return 0;
    }
  }
}
