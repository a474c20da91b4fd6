/*
 * Keeps a sound effect info object in step with a PlayerResource. isChange compares name,
 * description, subtitle, type, use times and extra service info through the is*Change helpers.
 * playerResourceToSoundEffectInfo copies every field across only when at least one of those
 * differs. Resource id and big icon URL are copied but not compared, so a difference in them alone
 * triggers no copy.
 */
package com.huawei.hms.soundeffect.utils;

import app.logging.LogManager;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.serverbean.PlayerResource;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;

public class SoundEffectUtils {
    public static final String TAG = "SoundEffectUtils";

    /**
     * A null on either side counts as no change. The chain of || stops at the first field that
     * differs.
     */
    public static boolean isChange(PlayerResource playerResource, SoundEffectInfoInterface soundEffectInfo) {
        if ((playerResource == null) || (soundEffectInfo == null)) {
            return false;
        }
        return isNameChange(playerResource, soundEffectInfo) || isDescriptionChange(playerResource, soundEffectInfo)
                || isSubTitleChange(playerResource, soundEffectInfo) || isTypeChange(playerResource, soundEffectInfo)
                || isUseTimesChange(playerResource, soundEffectInfo) || isServiceExInfoChange(playerResource, soundEffectInfo);
    }

    public static boolean playerResourceToSoundEffectInfo(PlayerResource playerResource, SoundEffectInfoInterface soundEffectInfo) {
        // Returns true only when the fields were written, so callers can tell whether anything
        // changed.
        if (!isChange(playerResource, soundEffectInfo)) {
            LogManager.info(TAG, "playerResourceToSoundEffectInfo, not change");
            return false;
        }
        LogManager.info(TAG, "playerResourceToSoundEffectInfo, resId: " + playerResource.getId());
        soundEffectInfo.setResId(playerResource.getId());
        soundEffectInfo.setName(playerResource.getName());
        soundEffectInfo.setDescription(playerResource.getDescription());
        soundEffectInfo.setSubTitle(playerResource.getSubTitle());
        soundEffectInfo.setBigIconURL(playerResource.getBigIconURL());
        // Uses the same parse and the same fallback argument as isTypeChange, so a copied value
        // compares equal on the next check; use times likewise pairs with isUseTimesChange and 0.
        soundEffectInfo.setType(MathUtils.parseInt(playerResource.getContentType(), 205));
        soundEffectInfo.setUseTimes(MathUtils.parseLong(playerResource.getDownloadTimes(), 0L));
        soundEffectInfo.setServiceExInfo(playerResource.getServiceExInfo());
        return true;
    }

    public static boolean isDescriptionChange(PlayerResource playerResource, SoundEffectInfoInterface soundEffectInfo) {
        return !StringUtils.sEquals(soundEffectInfo.getDescription(), playerResource.getDescription());
    }

    public static boolean isNameChange(PlayerResource playerResource, SoundEffectInfoInterface soundEffectInfo) {
        return !StringUtils.sEquals(soundEffectInfo.getName(), playerResource.getName());
    }

    public static boolean isServiceExInfoChange(PlayerResource playerResource,
                                                SoundEffectInfoInterface soundEffectInfo) {
        return !StringUtils.sEquals(soundEffectInfo.getServiceExInfo(), playerResource.getServiceExInfo());
    }

    public static boolean isSubTitleChange(PlayerResource playerResource, SoundEffectInfoInterface soundEffectInfo) {
        return !StringUtils.sEquals(soundEffectInfo.getSubTitle(), playerResource.getSubTitle());
    }

    public static boolean isTypeChange(PlayerResource playerResource, SoundEffectInfoInterface soundEffectInfo) {
        // Content type is parsed with 205 as the fallback argument, so both sides are compared as
        // ints.
        return soundEffectInfo.getType() != MathUtils.parseInt(playerResource.getContentType(), 205);
    }

    public static boolean isUseTimesChange(PlayerResource playerResource, SoundEffectInfoInterface soundEffectInfo) {
        return soundEffectInfo.getUseTimes() != MathUtils.parseLong(playerResource.getDownloadTimes(), 0L);
    }
}
