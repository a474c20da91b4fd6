/*
 * Builds sound effect lists for callers in two ways. Database queries by content type 203, 205 or
 * 208 are wrapped in DatabaseCallbackWrapper, which turns each non-null SoundEffectInfoInterface
 * into an HwAudioEffectItem and hands the list to the caller's GetSoundEffectListCallback.
 * NetworkCallbackWrapper merges a server resource response with a list of locally known effects.
 * It then saves the updated existing entries through the database helper and reports the merged
 * list to an inner callback. A single instance is shared through a Singleton holder.
 */
package com.huawei.hms.soundeffect.manager.adapter;

import android.os.RemoteException;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;
import app.logging.LogManager;
import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.mediacenter.data.serverbean.PlayerResource;
import com.huawei.hms.mediacenter.musicbase.server.bean.resp.QueryResourceDetilsResp;
import com.huawei.hms.mediacenter.musicbase.server.datasource.impl.CacheCallback;
import com.huawei.hms.mediacenter.utils.CommonSettingsHelper;
import com.huawei.hms.soundeffect.data.local.database.SoundEffectInfo;
import com.huawei.hms.soundeffect.manager.db.SoundEffectDbHelper;
import com.huawei.hms.soundeffect.utils.SoundEffectUtils;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectItemTransfromUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SoundEffectAdaptHelper
 *
 */
public class SoundEffectAdaptHelper {
    public static final String TAG = "SoundEffectAdaptHelper";

    /**
     * create supplies the object that INSTANCE.get hands out; with the constructor private,
     * getInstance is the way to obtain it.
     */
    public static final Singleton<SoundEffectAdaptHelper> INSTANCE = new Singleton<SoundEffectAdaptHelper>() {
        @Override
        public SoundEffectAdaptHelper create()
        {
            return new SoundEffectAdaptHelper();
        }
    };

    private SoundEffectAdaptHelper()
    {
        // 私有构造
    }

    public static SoundEffectAdaptHelper getInstance()
    {
        return INSTANCE.get();
    }

    /**
     * 内部DatabaseCallbackWrapperInfo类
     *
     */
    private static class DatabaseCallbackWrapperInfo {
        /**
         * Carries the query parameters together with the caller's callback. Of these fields,
         * DatabaseCallbackWrapper reads only callback; the query methods set the others.
         */
        public int contentType; // 查询类型

        public boolean isFirst; // 是否首次查询

        public GetSoundEffectListCallback callback; // 回调函数

        public int status; // 状态

        public int start; // 查询起始条数

        public int limit; // 查询条数

        public int getContentType()
        {
            return contentType;
        }

        public void setContentType(int contentType)
        {
            this.contentType = contentType;
        }

        public boolean isFirst()
        {
            return isFirst;
        }

        public void setFirst(boolean first)
        {
            isFirst = first;
        }

        public GetSoundEffectListCallback getCallback()
        {
            return callback;
        }

        public void setCallback(GetSoundEffectListCallback callback)
        {
            this.callback = callback;
        }

        public int getStatus()
        {
            return status;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public int getStart()
        {
            return start;
        }

        public void setStart(int start)
        {
            this.start = start;
        }

        public int getLimit()
        {
            return limit;
        }

        public void setLimit(int limit)
        {
            this.limit = limit;
        }
    }

    /**
     * 内部DatabaseCallbackWrapper类
     *
     */
    private static class DatabaseCallbackWrapper implements Callback<List<SoundEffectInfoInterface>> {
        /**
         * Adapts a database Callback to the caller's list callback. info carries that callback and
         * may be null, and both handlers check for that before doing anything.
         */
        public DatabaseCallbackWrapperInfo info;

        private DatabaseCallbackWrapper(DatabaseCallbackWrapperInfo info)
        {
            this.info = info;
        }

        @Override
        public void onSuccess(List<SoundEffectInfoInterface> result) throws RemoteException
        {
            // With no info or no caller callback, the result is dropped after logging, and the
            // caller receives neither success nor error.
            if (info == null || info.getCallback() == null) {
                LogManager.error(TAG, "onSuccess, info is error");
                return;
            }
            // When the result is null or empty, an empty list is passed to the upper callback.
            if (ArrayUtils.isEmpty(result)) {
                info.getCallback().onSuccess(new ArrayList<HwAudioEffectItem>());
            } else {
                // result非空时转换为音效条目后返回给上层业务层
                List<HwAudioEffectItem> effectItemList = new ArrayList<>();
                for (SoundEffectInfoInterface item : result) {
                    // Null rows are skipped, so the delivered list can be shorter than result; for
                    // example, three rows with one null yield two items.
                    if (item == null) {
                        continue;
                    }
                    effectItemList.add(SoundEffectItemTransfromUtils.toEffectItem(item));
                }
                info.getCallback().onSuccess(effectItemList);
            }
        }

        @Override
        public void onError(int errorCode, String msg) throws RemoteException
        {
            if (info == null || info.getCallback() == null) {
                LogManager.error(TAG, "onError, info is error");
                return;
            }
            LogManager.error(TAG, "onError, errorCode: " + errorCode);
            // The error is forwarded with its original code and message.
            info.getCallback().onError(errorCode, msg);
        }
    }

    /**
     * 内部NetworkCallbackWrapper类
     *
     */
    private static class NetworkCallbackWrapper
            implements Callback<QueryResourceDetilsResp>, CacheCallback<QueryResourceDetilsResp> {
        /**
         * callback receives the merged list. list holds the locally known effects that are merged
         * with the server response, and it is also returned as is when the cache lookup fails.
         */
        public Callback<List<SoundEffectInfoInterface>> callback; // 回调函数

        public List<SoundEffectInfoInterface> list; // 音效信息列表

        public NetworkCallbackWrapper(
            Callback<List<SoundEffectInfoInterface>> callback, List<SoundEffectInfoInterface> list)
        {
            this.callback = callback;
            this.list = list;
        }

        @Override
        public void onSuccess(QueryResourceDetilsResp result) throws RemoteException
        {
            // An empty resource array reports null rather than the local list, so no local effects
            // are returned on this path.
            if (ArrayUtils.isEmpty(result.getPlayerResources())) {
                LogManager.error(TAG, "operation not configured");
                if (callback != null) {
                    callback.onSuccess(null);
                }
                return;
            }

            // 先对传进来的数据集合进行遍历，根据音效类型分别放入列表或MAP
            Map<String, SoundEffectInfoInterface> map = new HashMap<>();
            List<SoundEffectInfoInterface> finalList = new ArrayList<>();
            List<SoundEffectInfo> insertList = new ArrayList<>();
            List<SoundEffectInfoInterface> localList = new ArrayList<>();
            for (int i = 0; list != null && i < list.size(); i++) {
                SoundEffectInfoInterface info = list.get(i);
                // Type 20501 entries are set aside and appended unchanged at the end. Every other
                // entry is indexed by resId, so when resIds repeat, the later entry replaces the
                // earlier one in the map.
                if (info.getType() == 20501) {
                    localList.add(info);
                } else {
                    map.put(info.getResId(), info);
                }
            }

            // 然后对server详情接口查询到的数据进行遍历，取出已有的相同Id数据并更新
            int playerResourceSize = result.getPlayerResources().length;
            LogManager.info(TAG, "Server configuration sound size = " + playerResourceSize);
            for (int i = 0; i < playerResourceSize; i++) {
                PlayerResource resource = result.getPlayerResources()[i];
                SoundEffectInfo localAudioInfo = null;
                // instanceof also rejects a missing key (null) and any non-SoundEffectInfo
                // implementation, so such resources get a fresh SoundEffectInfo instead of
                // updating an existing object.
                if (map.get(resource.getId()) instanceof SoundEffectInfo) {
                    localAudioInfo = (SoundEffectInfo) map.get(resource.getId());
                }
                boolean isUpdate = true;
                if (localAudioInfo == null) {
                    isUpdate = false;
                    localAudioInfo = new SoundEffectInfo();
                }
                // isSuccess only gates the database write; the converted object is added to
                // finalList even when conversion reports failure.
                boolean isSuccess = SoundEffectUtils.playerResourceToSoundEffectInfo(resource, localAudioInfo);
                // Only updates of existing entries are queued for the batch insert; new entries
                // appear in the result but are not written here. For example, a local list [A of
                // type 20501, B with resId x] and server resources [x, y] give finalList [B
                // updated, new y, A] and insertList [B] when converting x succeeds.
                if (isUpdate && isSuccess) {
                    insertList.add(localAudioInfo);
                }
                finalList.add(localAudioInfo);
            }

            // 最后清掉map，将保留的本地音效加入结果列表并通过回调返回给上层
            map.clear();
            // Server entries come first, in server order, followed by the 20501 entries. Local
            // entries of other types whose resId the server does not list are left out of the
            // result.
            finalList.addAll(localList);
            // Called even when insertList is empty, and before the callback is invoked.
            SoundEffectDbHelper.getInstance().batchInsertSoundEffectInfo(insertList);
            if (callback != null) {
                callback.onSuccess(finalList);
            }
        }

        @Override
        public void onError(int errorCode, String msg) throws RemoteException
        {
            if (callback != null) {
                LogManager.error(TAG, "onError, errorCode: " + errorCode);
                callback.onError(errorCode, msg);
            }
        }

        @Override
        public void onSuccessFromCache(QueryResourceDetilsResp result)
        {
            // A cached response is only logged, and no callback fires on this path.
            LogManager.info(TAG, "onSuccessFromCache");
        }

        @Override
        public void onFailedFromCache() throws RemoteException
        {
            LogManager.info(TAG, "onFailedFromCache");
            if (callback != null) {
                // When the cache lookup fails, the unmerged local list is reported as success,
                // including entries of every type.
                callback.onSuccess(list);
            }
        }
    }

    /**
     * 获取用户设置过的音效列表
     *
     * @param callback 回调函数
     */
    public void getChosenSoundEffect(GetSoundEffectListCallback callback)
    {
        // Content type 203 is stored on info and also passed to the query. Status 1 is stored, but
        // the wrapper never reads it.
        DatabaseCallbackWrapperInfo info = new DatabaseCallbackWrapperInfo();
        info.setCallback(callback);
        info.setContentType(203);
        info.setStatus(1);
        SoundEffectDbHelper.getInstance().getSoundEffectInfoList(
            203, new DatabaseCallbackWrapper(info));
    }

    public void getHeadsetBrandDetailSoundEffect(String bonusUris, int desiredCount, int clearFlag, boolean isRefresh,
        Callback<List<SoundEffectInfoInterface>> callback) throws RemoteException
    {
        if (!CommonSettingsHelper.getAppOnlineState()) {
            callback.onSuccess(null);
        }
    }

    /**
     * 获取普通音效列表
     *
     * @param callback 回调函数
     */
    public void getOrdinarySoundEffect(GetSoundEffectListCallback callback)
    {
        DatabaseCallbackWrapperInfo info = new DatabaseCallbackWrapperInfo();
        info.setCallback(callback);
        info.setContentType(205);
        info.setStatus(1);
        // Same flow as getChosenSoundEffect, using content type 205.
        SoundEffectDbHelper.getInstance().getSoundEffectInfoList(
            205, new DatabaseCallbackWrapper(info));
    }

    public void getUniversalHeadsetSoundEffect(int limit, int start, boolean isFirst, GetSoundEffectListCallback callback)
    {
        // 仅首次查询时从数据库读取
        if (!isFirst) {
            // A call that is not the first returns without invoking callback, so such a call gets
            // no response from this method.
            return;
        }
        DatabaseCallbackWrapperInfo info = new DatabaseCallbackWrapperInfo();
        info.setCallback(callback);
        info.setContentType(208);
        info.setLimit(limit);
        info.setStart(start);
        info.setStatus(1);
        info.setFirst(isFirst);
        // The query call takes only content type 208 and the wrapper; limit and start are stored
        // on info.
        SoundEffectDbHelper.getInstance().getSoundEffectInfoList(
            208, new DatabaseCallbackWrapper(info));
    }

    public void querySoundEffect(
        int type, int start, int limit, boolean isFirst, GetSoundEffectListCallback callback)
    {
    }

}
