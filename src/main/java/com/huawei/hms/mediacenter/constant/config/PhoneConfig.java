/*
 * Reads device capability flags once from system properties and the audio manager, and caches each
 * in a static AtomicInteger. Each isXxx method checks for DEFAULT, computes and stores YES or NO,
 * then answers by comparing the stored value with YES. isSupportSetVolume depends on
 * isSupportLowpowerPlayer. Both low-power checks need the application context from Environment.
 */
package com.huawei.hms.mediacenter.constant.config;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemProperties;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.StringUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class PhoneConfig {
  public static final int YES = 1;

  public static final int NO = 0;

  public static final int DEFAULT = -1;

  public static final String TAG = "PhoneConfig";

  /**
   * Tri-state caches shared by all callers: DEFAULT (-1) means not read yet, and while a field
   * holds YES or NO the methods below do not read its source again.
   */
  public static final AtomicInteger ONLINE_ENABLE = new AtomicInteger(-1);

  public static final AtomicInteger SUPPORT_AUDIO_SOUNDEFFECT = new AtomicInteger(-1);

  public static final AtomicInteger SUPPORT_LOWPOWER_PLAYER = new AtomicInteger(-1);

  public static final AtomicInteger SUPPORT_LOWPOWER_SETVOLUME = new AtomicInteger(-1);

  public static final AtomicInteger IS_FOLDED_SCREEN = new AtomicInteger(-1);

  public static boolean isFoldedScreen() {
    if (IS_FOLDED_SCREEN.get() == DEFAULT) {
      // Any non-empty value of the fold property counts as folded; a missing property yields the
      // empty default and so NO.
      IS_FOLDED_SCREEN
          .set(StringUtils.isEmpty(SystemProperties.get("ro.config.hw_fold_disp", "")) ? NO : YES);
    }
    return IS_FOLDED_SCREEN.get() == YES;
  }

  public static boolean isOnlineEnable() {
    if (ONLINE_ENABLE.get() == DEFAULT) {
      // The default "true" means an absent property enables online; any other value, such as "1",
      // gives NO.
      ONLINE_ENABLE.set("true" .equals(SystemProperties.get("ro.cofig.onlinemusic.enabled", "true"))
          ? YES
          : NO);
    }
    return ONLINE_ENABLE.get() == YES;
  }

  public static boolean isSupportAudioSoundEffect() {
    if (SUPPORT_AUDIO_SOUNDEFFECT.get() == DEFAULT) {
      SUPPORT_AUDIO_SOUNDEFFECT
          .set(SystemProperties.getBoolean("ro.config.hw_audio_plus", false) ? YES : NO);
    }
    return SUPPORT_AUDIO_SOUNDEFFECT.get() == YES;
  }

  /**
   * 是否可以使用手机低功耗播放.
   *
   * @return true可以使用手机低功耗，false不可以
   */
  public static boolean isSupportLowpowerPlayer() {
    if (SUPPORT_LOWPOWER_PLAYER.get() == DEFAULT) {
      // 首先看是否有配置hw_music_lp   如果有低功耗配置，认为可以使用低功耗播放
      boolean hasSystemProperties =
          SystemProperties.getBoolean("ro.config.hw_music_lp", false);
      AudioManager audioManager =
          (AudioManager) Environment.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
      boolean offloadSupport =
          "true".equals(audioManager.getParameters("audio_capability#offload_support"));
      LogManager.info(TAG,
          "hasSystemProperties:" + hasSystemProperties + ", offloadSupport:" + offloadSupport);
      // Either the lp property or the offload parameter is enough; the info log runs only on this
      // first evaluation.
      SUPPORT_LOWPOWER_PLAYER.set(hasSystemProperties || offloadSupport ? YES : NO);
    }

    return SUPPORT_LOWPOWER_PLAYER.get() == YES;
  }

  public static boolean isSupportDlna() {
    // Fixed to false; no property is read.
    return false;
  }

  /**
   * 是否支持低功耗的音量调节. true:支持    false:不支持.
   * 前提是isSupportLowpowerPlayer返回true
   *
   * @return boolean
   */
  public static boolean isSupportSetVolume() {
    boolean supportLowpowerPlayer = isSupportLowpowerPlayer();

    // Without low-power playback the answer is true, and the volume property and its cache are
    // skipped.
    if (supportLowpowerPlayer) {
      if (SUPPORT_LOWPOWER_SETVOLUME.get() == DEFAULT) {
        boolean hasSystemProperties =
            SystemProperties.getBoolean("ro.config.music_lp_vol", false);
        AudioManager audioManager = (AudioManager) Environment.getApplicationContext()
            .getSystemService(Context.AUDIO_SERVICE);
        boolean offloadSupport =
            "true".equals(audioManager.getParameters("audio_capability#offload_support"));
        // Example: offload reported as "true" makes both this flag and the player flag YES; with
        // only hw_music_lp set, and neither music_lp_vol nor offload, this gives NO.
        SUPPORT_LOWPOWER_SETVOLUME.set(hasSystemProperties || offloadSupport ? YES : NO);
      }
      return SUPPORT_LOWPOWER_SETVOLUME.get() == YES;
    }

    return true;
  }
}
