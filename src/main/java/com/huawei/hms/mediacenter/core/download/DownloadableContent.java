package com.huawei.hms.mediacenter.core.download;

/**
 * The getters report what the setters last stored. The EncryptType values follow the ordinal rules
 * of DownloadItemBean.EncryptType.
 */
public interface DownloadableContent {
  /**
   * 可下载对象的ID。
   *
   * @return String
   */
  String getDownloadContentId();

  /**
   * 已下载的音质.
   *
   * @return String
   */
  String getDownloadedQuality();

  /**
   * 已下载的加密方式.
   *
   * @return EncryptType
   */
  DownloadItemBean.EncryptType getDownloadedEncryptType();

  /**
   * 已下载的本地文件路径.
   *
   * @param downloadPath downloadPath
   */
  void setDownloadPath(String downloadPath);

  /**
   * 是否已下载完成.
   *
   * @param isDownloaded 是否已下载完成
   */
  void setDownloaded(boolean isDownloaded);

  /**
   * 已下载的音质.
   *
   * @param quality quality
   */
  void setDownloadedQuality(String quality);

  /**
   * 已下载的加密类型.
   *
   * @param encryptType encryptType
   */
  void setDownloadedEncryptType(DownloadItemBean.EncryptType encryptType);
}
