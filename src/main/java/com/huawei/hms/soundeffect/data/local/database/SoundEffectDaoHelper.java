package com.huawei.hms.soundeffect.data.local.database;

import android.os.RemoteException;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;

import java.util.List;

/**
 * Access to stored sound effects. getEffect and getSoundEffectNums answer on the caller's thread.
 * The async query calls report results or error codes through the callback. A null callback is
 * ignored, and null inputs to the writes do nothing.
 */
public interface SoundEffectDaoHelper {

    /**
     * Insert sound effect info.
     *
     * @param soundEffectInfo sound effect info
     */
    void insertSoundEffectInfo(SoundEffectInfo soundEffectInfo);

    /**
     * Batch insert sound effect info .
     *
     * @param soundEffectInfos sound effect info list
     */
    void batchInsertSoundEffectInfo(List<SoundEffectInfo> soundEffectInfos);

    /**
     * Delete sound effect
     *
     * @param resId resId
     */
    void deleteEffect(String resId);

    /**
     * Synchronize condition query
     *
     * @param resId condition
     * @return SoundEffectInfo
     */
    SoundEffectInfo getEffect(String resId);

    /**
     * Asynchronous condition query
     *
     * @param resId    condition
     * @param callback callback
     */
    void getEffectAsync(String resId, GetEffectCallback callback) throws RemoteException;

    /**
     * Asynchronous condition query list by type
     *
     * @param type     type
     * @param callback callback
     */
    void getSoundEffectInfoList(int type, Callback<List<SoundEffectInfoInterface>> callback);

    /**
     * Get all sound effect num
     *
     * @return Sound effect num
     */
    int getSoundEffectNums();
}
