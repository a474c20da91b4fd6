/*
 * Exposes sound-effect operations as a binder service stub by forwarding every call to
 * SoundEffectHelper. Effect items cross the boundary as HwAudioEffectItem: they are converted with
 * toSoundEffectInterface on the way in and with toEffectItem on the way out, so callers never see
 * the helper's own item type. Status codes, flags and resource ids come back from the helper
 * unchanged. List and single-effect lookups answer through the caller's callback instead of a
 * return value. The class keeps no state of its own, so every read and write goes to the helper.
 */
package com.huawei.hms.wiseaudio;

import android.os.RemoteException;

import androidx.lifecycle.LiveData;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;
import app.logging.LogManager;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectHelper;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectItemTransfromUtils;

public class WiseAudioEffectManager extends com.huawei.hms.audiokit.manager.WiseAudioEffectManager.Stub {
    public static final String TAG = "WiseAudioEffectManager";

    /**
     * Supplies the instance through create(); because the constructor is private, this factory is
     * the only place an instance is built.
     */
    public static final Singleton<WiseAudioEffectManager> INSTANCE = new Singleton<WiseAudioEffectManager>() {
        @Override
        public WiseAudioEffectManager create() {
            return new WiseAudioEffectManager();
        }
    };

    private WiseAudioEffectManager() {

    }

    /**
     * 获取WiseAudioEffectManager对象
     *
     * @return WiseAudioEffectManager对象
     */
    public static WiseAudioEffectManager getInstance() {
        return INSTANCE.get();
    }

    @Override
    public HwAudioEffectItem createEffect(String effectName) throws RemoteException {
        // The name goes to the helper as is, and its result is converted into an HwAudioEffectItem
        // before it is returned to the caller.
        return SoundEffectItemTransfromUtils.toEffectItem(SoundEffectHelper.createEffect(effectName));
    }

    @Override
    public HwAudioEffectItem createEmptyEffect() {
        return SoundEffectItemTransfromUtils.toEffectItem(SoundEffectHelper.createEmptyEffect());
    }

    @Override
    public int deleteEffect(String effectName) {
        return SoundEffectHelper.deleteEffect(effectName);
    }

    @Override
    public void getChosenSoundEffect(GetSoundEffectListCallback callback) {
        // The callback is passed straight through, so the list reaches the caller through it
        // rather than as a return value.
        SoundEffectHelper.getChosenSoundEffect(callback);
    }

    @Override
    public void getEffect(String effectName, GetEffectCallback callback) throws RemoteException {
        SoundEffectHelper.getEffect(effectName, callback);
    }

    /**
     * 获取耳机是否开启效果
     *
     * @return 耳机是否开启效果
     */
    public LiveData<Boolean> getIsEffectOn() {
        // Returns the helper's LiveData object itself, so an observer sees later changes without
        // calling this method again.
        return SoundEffectHelper.getIsEffectOn();
    }

    @Override
    public HwAudioEffectItem getNowUsingSoundEffect() {
        return SoundEffectItemTransfromUtils.toEffectItem(SoundEffectHelper.getNowUsingSoundEffect());
    }

    @Override
    public void getOrdinarySoundEffect(GetSoundEffectListCallback callback) {
        SoundEffectHelper.getOrdinarySoundEffect(callback);
    }

    @Override
    public String getSoundChosenActiveResId() {
        return SoundEffectHelper.getSoundChosenActiveResId();
    }

    @Override
    public boolean getSoundChosenLightOn() {
        return SoundEffectHelper.getSoundChosenLightOn();
    }

    /**
     * 获取特效
     *
     * @return 特效图标
     */
    public LiveData<String> getSoundEffectIcon() {
        return SoundEffectHelper.getSoundEffectIcon();
    }

    @Override
    public String getSoundOrdinaryActiveResId() {
        return SoundEffectHelper.getSoundOrdinaryActiveResId();
    }

    @Override
    public boolean getSoundOrdinaryLightOn() {
        return SoundEffectHelper.getSoundOrdinaryLightOn();
    }

    @Override
    public int insertEffect(HwAudioEffectItem effectItem) {
        // The incoming item is first converted to the helper's type; the helper's int status is
        // returned unchanged.
        return SoundEffectHelper.insertEffect(SoundEffectItemTransfromUtils.toSoundEffectInterface(effectItem));
    }

    @Override
    public boolean isEffectOn() {
        return SoundEffectHelper.isEffectOn();
    }

    @Override
    public int renameEffect(String oldName, String newName) {
        return SoundEffectHelper.renameEffect(oldName, newName);
    }

    @Override
    public int setEQParams(int[] eqParams) {
        // The array is handed over without checks here; any rule on its length or value ranges
        // belongs to the helper.
        return SoundEffectHelper.setEQParams(eqParams);
    }

    @Override
    public void setEffect(HwAudioEffectItem effectItem, SetEffectCallback callback) throws RemoteException {
        // Uses the same inbound conversion as insertEffect; the outcome reaches the caller through
        // the callback rather than a return value.
        SoundEffectHelper.setEffect(SoundEffectItemTransfromUtils.toSoundEffectInterface(effectItem), callback);
    }

    @Override
    public void setEffectSwitch(boolean isOn) {
        // This is the only setter here that logs its argument, which leaves a trace of each switch
        // change.
        LogManager.info(TAG, "setEffectSwitch " + isOn);
        SoundEffectHelper.setEffectSwitch(isOn);
    }

    @Override
    public int setEqSuperChannelBalance(int value) {
        return SoundEffectHelper.setEqSuperChannelBalance(value);
    }

    @Override
    public int setEqSuperEnvironmentalSoundEffect(int switchValue) {
        return SoundEffectHelper.setEqSuperEnvironmentalSoundEffect(switchValue);
    }

    @Override
    public int setEqUltraLowStress(int switchValue) {
        return SoundEffectHelper.setEqUltraLowStress(switchValue);
    }

    @Override
    public void setSoundChosenActiveResId(String value) {
        SoundEffectHelper.setSoundChosenActiveResId(value);
    }

    @Override
    public void setSoundChosenLightOn(boolean isActive) {
        SoundEffectHelper.setSoundChosenLightOn(isActive);
    }

    @Override
    public void setSoundOrdinaryActiveResId(String value) {
        SoundEffectHelper.setSoundOrdinaryActiveResId(value);
    }

    @Override
    public void setSoundOrdinaryLightOn(boolean isActive) {
        SoundEffectHelper.setSoundOrdinaryLightOn(isActive);
    }
}
