/*
 * Implements the sound effect service as a thin facade. Most calls are logged with their arguments
 * and then forwarded to one of three helper objects fetched once in the constructor. Settings,
 * audio processing and the current effect go to the setting helper. Delete, rename, insert and
 * single lookups go to the database helper. The chosen and ordinary effect lists go to the adapter
 * helper, which answers through callbacks. init sets up the database first and then the effect
 * settings.
 */
package com.huawei.hms.soundeffect.manager;

import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.LiveData;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback;
import app.logging.LogManager;
import com.huawei.hms.soundeffect.data.local.database.SoundEffectInfo;
import com.huawei.hms.soundeffect.manager.adapter.SoundEffectAdaptHelper;
import com.huawei.hms.soundeffect.manager.db.SoundEffectDbHelper;
import com.huawei.hms.soundeffect.manager.setting.SoundEffectSettingHelper;
import com.huawei.hms.soundeffectapi.data.bean.PcmBean;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectService;

import java.util.Arrays;

/**
 * SoundEffectService
 *
 */
public class SoundEffectServiceImpl implements SoundEffectService {
    // 音效设置接口
    public SoundEffectSettingHelper soundEffectSettingHelper;

    // 数据库操作接口
    public SoundEffectDbHelper soundEffectDbHelper;

    // 音效接口SoundEffectAdaptHelper
    public SoundEffectAdaptHelper soundEffectAdaptHelper;

    /**
     * An instance field rather than a static one, so each service object carries its own copy;
     * every logging call in this class uses it as the tag.
     */
    public String TAG = "SoundEffectServiceImpl";

    /**
     * The adapter helper comes from a shared Singleton holder, so every service object built here
     * drives the same adapter instance.
     */
    public SoundEffectServiceImpl() {
        soundEffectSettingHelper = SoundEffectSettingHelper.getInstance();
        soundEffectDbHelper = SoundEffectDbHelper.getInstance();
        soundEffectAdaptHelper = SoundEffectAdaptHelper.getInstance();
    }

    /**
     * 检查是否可以运行音效
     *
     * @param sampleRateInHz 采样率
     * @param encoding 采样位数
     * @param channels 通道种类
     * @return true表示可以运行音效，false表示不可以运行音效
     */
    @Override
    public boolean canRunEffect(int sampleRateInHz, int encoding, int channels) {
        LogManager.info(TAG, "canRunEffect, sampleRate: " + sampleRateInHz + ", sampleBits: " + encoding + ", channels: "
            + channels);
        // The decision rests entirely with the setting helper; this method only logs the three
        // audio parameters before delegating.
        return soundEffectSettingHelper.canRunEffect(sampleRateInHz, encoding, channels);
    }

    /**
     * 创建音效信息类
     *
     * @param effectName 音效名称
     * @return 音效信息类
     */
    @Override
    public SoundEffectInfoInterface createEffect(String effectName) throws RemoteException {
        LogManager.info(TAG, "createEffect, effectName: " + effectName);
        // A RemoteException thrown by the setting helper propagates to the caller unchanged.
        return soundEffectSettingHelper.createEffect(effectName);
    }

    /**
     * 创建空对象的音效信息类
     *
     * @return SoundEffectInfoInterface
     */
    @Override
    public SoundEffectInfoInterface createEmptyEffect() {
        LogManager.info(TAG, "createEmptyEffect");
        return soundEffectSettingHelper.createEmptyEffect();
    }

    /**
     * 删除音效
     *
     * @param resId 音效资源Id
     * @return 0
     */
    @Override
    public int deleteEffect(String resId) {
        LogManager.info(TAG, "deleteEffect, resId: " + resId);
        // The helper's outcome is not inspected, so 0 comes back whether or not a row with this
        // resId existed.
        soundEffectDbHelper.deleteEffect(resId);
        return 0;
    }

    /**
     * 匹配音效
     *
     * @param sampleRateHz 采样率
     * @param channels 通道数
     * @param sampleBits 采样位数
     * @param canHires 是否支持Hi-Res
     * @return 匹配结果音频格式
     */
    @Override
    public PcmBean getAudioFormat(int sampleRateHz, int channels, int sampleBits, boolean canHires) {
        LogManager.info(TAG, "getAudioFormat, sampleRateHz: " + sampleRateHz + ", channels: " + channels + ", sampleBits: "
            + sampleBits + ", canHires: " + canHires);
        return soundEffectSettingHelper.getAudioFormat(sampleRateHz, channels, sampleBits, canHires);
    }

    /**
     * 获取用户设置过的音效列表
     *
     * @param callback 回调函数
     */
    @Override
    public void getChosenSoundEffect(GetSoundEffectListCallback callback) {
        LogManager.info(TAG, "getChosenSoundEffect");
        // The result arrives asynchronously through callback: the adapter queries the database for
        // content type 203 and converts each non-null row into an effect item.
        soundEffectAdaptHelper.getChosenSoundEffect(callback);
    }

    /**
     * 根据音效Id获取音效信息
     *
     * @param id      音效Id
     * @param callback 回调函数
     */
    @Override
    public void getEffect(String id, GetEffectCallback callback) throws RemoteException {
        LogManager.info(TAG, "getEffect, resId: " + id);
        // The lookup is asynchronous: the database helper answers through callback instead of
        // returning a value, so this method returns before the effect is known.
        soundEffectDbHelper.getEffectAsync(id, callback);
    }

    /**
     * 查询音效开关是否打开
     *
     * @return 音效开关状态
     */
    @Override
    public LiveData<Boolean> getIsEffectOn() {
        LogManager.info(TAG, "getIsEffectOn");
        // Returns observable LiveData, unlike isEffectOn, which returns a plain boolean read at
        // call time.
        return soundEffectSettingHelper.getIsEffectOn();
    }

    /**
     * 获取当前使用的音效
     *
     * @return 音效信息类
     */
    @Override
    public SoundEffectInfoInterface getNowUsingSoundEffect() {
        LogManager.info(TAG, "getNowUsingSoundEffect");
        return soundEffectSettingHelper.getNowUsingSoundEffect();
    }

    /**
     * 查询普通音效
     *
     * @param callback 回调函数
     */
    @Override
    public void getOrdinarySoundEffect(GetSoundEffectListCallback callback) {
        LogManager.info(TAG, "getOrdinarySoundEffect");
        soundEffectAdaptHelper.getOrdinarySoundEffect(callback);
    }

    /**
     * 获取推荐的音效Id
     *
     * @return 音效Id
     */
    @Override
    public String getSoundChosenActiveResId() {
        LogManager.info(TAG, "getSoundChosenActiveResId");
        // The chosen and ordinary effects each keep a separate active id and light-on flag in the
        // setting helper. This pair reads the chosen side, and the Ordinary getters below read the
        // other side.
        return soundEffectSettingHelper.getSoundChosenActiveResId();
    }

    /**
     * 获取推荐的音效是否开启
     *
     * @return true代表开启，false代表关闭
     */
    @Override
    public boolean getSoundChosenLightOn() {
        LogManager.info(TAG, "getSoundChosenLightOn");
        return soundEffectSettingHelper.getSoundChosenLightOn();
    }

    /**
     * 获取音效图标
     *
     * @return 音效图标
     */
    @Override
    public LiveData<String> getSoundEffectIcon() {
        LogManager.info(TAG, "getSoundEffectIcon");
        return soundEffectSettingHelper.getSoundEffectIcon();
    }

    /**
     * 获取推荐的音效Id
     *
     * @return 音效Id
     */
    @Override
    public String getSoundOrdinaryActiveResId() {
        LogManager.info(TAG, "getSoundOrdinaryActiveResId");
        return soundEffectSettingHelper.getSoundOrdinaryActiveResId();
    }

    /**
     * 获取推荐的音效是否开启状态
     *
     * @return true,false
     */
    @Override
    public boolean getSoundOrdinaryLightOn() {
        LogManager.info(TAG, "getSoundOrdinaryLightOn");
        return soundEffectSettingHelper.getSoundOrdinaryLightOn();
    }

    /**
     * 音效初始化
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        LogManager.info(TAG, "init");
        // Database setup is called before initEffect. A RemoteException from initEffect is logged
        // without its message and then swallowed, so init returns normally in that case and the
        // caller is not told that effect initialization failed.
        soundEffectDbHelper.initSoundEffectDb();
        try {
            soundEffectSettingHelper.initEffect();
        } catch (RemoteException e) {
            LogManager.error(TAG, "init RemoteException");
        }
    }

    /**
     * 在数据库中添加音效
     *
     * @param soundEffectInfoInterface 音效信息类
     * @return 0
     */
    @Override
    public int insertEffect(SoundEffectInfoInterface soundEffectInfoInterface) {
        LogManager.info(TAG, "insertEffect");
        // The cast needs the argument to be a SoundEffectInfo or null; any other
        // SoundEffectInfoInterface implementation throws ClassCastException here. As with delete,
        // 0 is returned without checking the insert.
        soundEffectDbHelper.insertSoundEffectInfo((SoundEffectInfo) soundEffectInfoInterface);
        return 0;
    }

    /**
     * 查询音效开关是否打开
     *
     * @return 是否打开音效
     */
    @Override
    public boolean isEffectOn() {
        // Not logged, unlike most methods here, and returns the current value directly rather than
        // LiveData.
        return soundEffectSettingHelper.isEffectOn();
    }

    /**
     * 查询音效信息
     *
     * @param type       查询类型
     * @param pageSize   每页条目数
     * @param pageNumber 页码
     * @param isMore     是否加载更多
     * @param callBack   回调函数
     */
    @Override
    public void querySoundEffect(int type, int pageSize, int pageNumber, boolean isMore, GetSoundEffectListCallback callBack) {
        soundEffectAdaptHelper.querySoundEffect(type, pageSize, pageNumber, isMore, callBack);
    }

    /**
     * 修改音效名
     *
     * @param resId     音效资源Id
     * @param name      音效名
     * @return 0
     */
    @Override
    public int renameEffect(String resId, String name) {
        LogManager.info(TAG, "renameEffect, resId: " + resId + ", effectName: " + name);
        // As with deleteEffect, 0 is returned whatever the rename outcome.
        soundEffectDbHelper.renameEffect(resId, name);
        return 0;
    }

    /**
     * 对音频数据进行音效处理并返回输出缓冲区的byte数组
     *
     * @param input 输入缓冲区
     * @return 输出缓冲区
     */
    @Override
    public byte[] runEffectByte(byte[] input) {
        // No logging on this path; the output array comes straight from the setting helper.
        return soundEffectSettingHelper.runEffectByte(input);
    }

    /**
     * 对音频数据进行音效处理并返回输出缓冲区的float数组
     *
     * @param input 输入缓冲区
     * @return 输出缓冲区
     */
    @Override
    public float[] runEffectFloat(byte[] input) {
        // Takes the same byte input as runEffectByte, but the setting helper returns float samples
        // instead of bytes.
        return soundEffectSettingHelper.runEffectFloat(input);
    }

    /**
     * 设置是否可以运行音效
     *
     * @param canRunEffect true表示可以运行音效，false表示不可以运行音效
     */
    @Override
    public void setCanRunEffect(boolean canRunEffect) {
        LogManager.info(TAG, "setCanRunEffect: " + canRunEffect);
        soundEffectSettingHelper.setCanRunEffect(canRunEffect);
    }

    /**
     * 设置是否需要控制音效开关
     *
     * @param controlEffectOn true表示控制音效开关，false表示不控制
     */
    @Override
    public void setControlEffectOn(boolean controlEffectOn) {
        LogManager.info(TAG, "setControlEffectOn: " + controlEffectOn);
        soundEffectSettingHelper.setControlEffectOn(controlEffectOn);
    }

    /**
     * 设置EQ参数
     *
     * @param eqParams 音效参数
     * @return 是否设置成功
     */
    @Override
    public int setEQParams(int[] eqParams) {
        LogManager.info(TAG, "setEQParams, params: " + Arrays.toString(eqParams));
        // The array is logged in full; Arrays.toString prints "null" for a null array. The
        // helper's int status is then passed back unchanged.
        int result = soundEffectSettingHelper.setEQParams(eqParams);
        return result;
    }

    /**
     * 设置当前使用的音效
     *
     * @param soundEffectInfo 音效信息类
     * @param callback         回调函数
     */
    @Override
    public void setEffect(SoundEffectInfoInterface soundEffectInfo, SetEffectCallback callback) throws RemoteException {
        LogManager.info(TAG, "setEffect with callback, set soundEffectInfoInterface");
        // There are three setEffect overloads: by info object with a callback, by id without one,
        // and by id with one. Each goes to the matching setting helper overload and lets
        // RemoteException propagate.
        soundEffectSettingHelper.setEffect(soundEffectInfo, callback);
    }

    /**
     * 根据音效ID设置当前使用的音效
     *
     * @param id 音效Id
     */
    @Override
    public void setEffect(String id) throws RemoteException {
        LogManager.info(TAG, "setEffect, resId: " + id);
        soundEffectSettingHelper.setEffect(id);
    }

    /**
     * 根据音效ID设置当前使用的音效
     *
     * @param id 音效Id
     * @param callback 回调函数
     */
    @Override
    public void setEffect(String id, SetEffectCallback callback) throws RemoteException {
        LogManager.info(TAG, "setEffect with callback, resId: " + id);
        soundEffectSettingHelper.setEffect(id, callback);
    }

    /**
     * 设置音效是否启用开关
     *
     * @param effectOn true表示打开，false表示关闭
     */
    @Override
    public void setEffectSwitch(boolean effectOn) {
        LogManager.info(TAG, "setEffectSwitch, effectSwitch: " + effectOn);
        // The switch is changed on the same setting helper that answers isEffectOn and
        // getIsEffectOn.
        soundEffectSettingHelper.setEffectSwitch(effectOn);
    }

    /**
     * 设置EQ左右耳均衡度
     *
     * @param degree 均衡度等级
     * @return 是否设置成功
     */
    @Override
    public int setEqSuperChannelBalance(int degree) {
        LogManager.info(TAG, "setEqSuperChannelBalance, param: " + degree);
        // Like the other EQ setters, the helper's int result is returned as is.
        int result = soundEffectSettingHelper.setEqSuperChannelBalance(degree);
        return result;
    }

    /**
     * 设置EQ增益效果
     *
     * @param gain 增益效果
     * @return 是否设置成功
     */
    @Override
    public int setEqSuperEnvironmentalSoundEffect(int gain) {
        LogManager.info(TAG, "setEqSuperEnvironmentalSoundEffect, param: " + gain);
        int result = soundEffectSettingHelper.setEqSuperEnvironmentalSoundEffect(gain);
        return result;
    }

    /**
     * 设置EQ超低音增益
     *
     * @param gain 增益
     * @return 是否设置成功
     */
    @Override
    public int setEqUltraLowStress(int gain) {
        LogManager.info(TAG, "setEqUltraLowStress, param: " + gain);
        int result = soundEffectSettingHelper.setEqUltraLowStress(gain);
        return result;
    }

    /**
     * 设置音效选定的ID
     *
     * @param id 音效Id
     */
    @Override
    public void setSoundChosenActiveResId(String id) {
        LogManager.info(TAG, "setSoundChosenActiveResId, resId: " + id);
        // Counterpart of getSoundChosenActiveResId, and both go through the setting helper;
        // setSoundOrdinaryActiveResId below writes the ordinary side.
        soundEffectSettingHelper.setSoundChosenActiveResId(id);
    }

    /**
     * 设置音效是否启用开关
     *
     * @param isUse true表示打开，false表示关闭
     */
    @Override
    public void setSoundChosenLightOn(boolean isUse) {
        LogManager.info(TAG, "setSoundChosenLightOn, isUse: " + isUse);
        soundEffectSettingHelper.setSoundChosenLightOn(isUse);
    }

    /**
     * 设置音效选定的ID
     *
     * @param id 音效Id
     */
    @Override
    public void setSoundOrdinaryActiveResId(String id) {
        LogManager.info(TAG, "setSoundOrdinaryActiveResId, resId: " + id);
        soundEffectSettingHelper.setSoundOrdinaryActiveResId(id);
    }

    /**
     * 设置音效是否启用开关
     *
     * @param isUse true表示打开，false表示关闭
     */
    @Override
    public void setSoundOrdinaryLightOn(boolean isUse) {
        LogManager.info(TAG, "setSoundOrdinaryLightOn, isUse: " + isUse);
        soundEffectSettingHelper.setSoundOrdinaryLightOn(isUse);
    }
}
