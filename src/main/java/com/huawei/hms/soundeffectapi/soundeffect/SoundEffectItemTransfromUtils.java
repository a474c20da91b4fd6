/*
 * Converts sound effects between this module's SoundEffectInfoInterface and the audio kit's
 * HwAudioEffectItem, one field at a time, either singly or for whole lists. Only the resource id,
 * type, name, create and update times, the ten EQ bands and the three super-EQ values are copied.
 * Every other property is left as the target object starts with it. Converting to the interface
 * needs the registered sound effect service, since new interface instances come only from
 * SoundEffectHelper.createEmptyEffect.
 */
package com.huawei.hms.soundeffectapi.soundeffect;

import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;

import java.util.ArrayList;
import java.util.List;

public class SoundEffectItemTransfromUtils {

    /**
     * This is only the starting capacity of the result lists; a list longer than five just grows.
     */
    public static final int INITIAL_SIZE = 5;

    public static HwAudioEffectItem toEffectItem(SoundEffectInfoInterface effect) {
        // A null effect maps to null, so the list conversion keeps a null entry in its place
        // instead of failing.
        if (effect == null) {
            return null;
        }

        HwAudioEffectItem hwItem = new HwAudioEffectItem();
        hwItem.setResId(effect.getResId());
        hwItem.setType(effect.getType());
        hwItem.setName(effect.getName());
        hwItem.setCreateTime(effect.getCreateTime());
        hwItem.setUpdateTime(effect.getUpdateTime());
        hwItem.setEq31(effect.getEq31());
        hwItem.setEq62(effect.getEq62());
        hwItem.setEq125(effect.getEq125());
        hwItem.setEq250(effect.getEq250());
        hwItem.setEq500(effect.getEq500());
        hwItem.setEq1k(effect.getEq1k());
        hwItem.setEq2k(effect.getEq2k());
        hwItem.setEq4k(effect.getEq4k());
        hwItem.setEq8k(effect.getEq8k());
        hwItem.setEq16k(effect.getEq16k());
        hwItem.setEqUltraLowStress(effect.getEqUltraLowStress());
        hwItem.setEqSuperEnvironmentalSoundEffect(effect.getEqSuperEnvironmentalSoundEffect());
        hwItem.setEqSuperChannelBalance(effect.getEqSuperChannelBalance());
        return hwItem;
    }

    public static SoundEffectInfoInterface toSoundEffectInterface(HwAudioEffectItem hwItem) {
        if (hwItem == null) {
            return null;
        }
        // This returns null when no service is registered, so a non-null hwItem can still convert
        // to null.
        SoundEffectInfoInterface effect = SoundEffectHelper.createEmptyEffect();
        if (effect == null) {
            return null;
        }
        effect.setResId(hwItem.getResId());
        effect.setType(hwItem.getType());
        effect.setName(hwItem.getName());
        effect.setCreateTime(hwItem.getCreateTime());
        effect.setUpdateTime(hwItem.getUpdateTime());
        effect.setEq31(hwItem.getEq31());
        effect.setEq62(hwItem.getEq62());
        effect.setEq125(hwItem.getEq125());
        effect.setEq250(hwItem.getEq250());
        effect.setEq500(hwItem.getEq500());
        effect.setEq1k(hwItem.getEq1k());
        effect.setEq2k(hwItem.getEq2k());
        effect.setEq4k(hwItem.getEq4k());
        effect.setEq8k(hwItem.getEq8k());
        effect.setEq16k(hwItem.getEq16k());
        effect.setEqUltraLowStress(hwItem.getEqUltraLowStress());
        effect.setEqSuperEnvironmentalSoundEffect(hwItem.getEqSuperEnvironmentalSoundEffect());
        effect.setEqSuperChannelBalance(hwItem.getEqSuperChannelBalance());
        return effect;
    }

    public static List<HwAudioEffectItem> toEffectItemList(List<SoundEffectInfoInterface> list) {
        List<HwAudioEffectItem> result = new ArrayList<>(INITIAL_SIZE);
        // The list itself must not be null, since size() is called on it. The output keeps the
        // input's order and length, so [a, null, b] becomes [itemA, null, itemB].
        for (int i = 0; i < list.size(); i++) {
            result.add(toEffectItem(list.get(i)));
        }
        return result;
    }

    public static List<SoundEffectInfoInterface> toSoundEffectInfoInterfaceList(List<HwAudioEffectItem> list) {
        List<SoundEffectInfoInterface> result = new ArrayList<>(INITIAL_SIZE);
        // This has the same shape as toEffectItemList, but any element may also come back null
        // when the service is missing, because each one goes through createEmptyEffect.
        for (int i = 0; i < list.size(); i++) {
            result.add(toSoundEffectInterface(list.get(i)));
        }
        return result;
    }
}
