/*
 * Reads and writes SoundEffectInfo rows through the DAO of the session held by
 * SoundEffectDatabaseHelper's shared instance. Writes run on the background pool and report
 * nothing back; getEffect and getSoundEffectNums run on the calling thread; getEffectAsync and
 * getSoundEffectInfoList query on the pool and hand results to the main thread through consumer
 * objects wrapping the caller's callback.
 */
package com.huawei.hms.soundeffect.data.local.database;

import android.os.RemoteException;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.mediacenter.musicbase.region.RegionUtil;
import com.huawei.hms.mediacenter.utils.CommonSettingsHelper;
import com.huawei.hms.soundeffect.manager.consumer.GetSoundEffectInfoConsumer;
import com.huawei.hms.soundeffect.manager.consumer.GetSoundEffectInfoListConsumer;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.logging.LogManager;

public class SoundEffectDaoHelperImpl implements SoundEffectDaoHelper {
  public static final String TAG = "SoundEffectDaoHelperImpl";
  public DaoSession mDaoSession;
  public SoundEffectInfoDao mSoundEffectInfoDao;
  public SoundEffectDatabaseHelper soundEffectDatabaseHelper;

  /**
   * Binds to the shared helper's session once; both DAO fields are then used by every method,
   * including tasks running on pool threads.
   */
  public SoundEffectDaoHelperImpl() {
    soundEffectDatabaseHelper = SoundEffectDatabaseHelper.getInstance();
    mDaoSession = soundEffectDatabaseHelper.getDaoSession();
    mSoundEffectInfoDao = mDaoSession.getSoundEffectInfoDao();
  }

  @Override
  public void insertSoundEffectInfo(final SoundEffectInfo soundEffectInfo) {
    if (null == soundEffectInfo) {
      return;
    }
    // The subscribe body never calls onSuccess, so the Single emits nothing and the caller cannot
    // learn when the write has finished.
    Single.create(new SingleOnSubscribe<String>() {
      @Override
      public void subscribe(SingleEmitter<String> s) {
        // insertOrReplace overwrites any row with the same primary key instead of adding a second
        // one.
        mSoundEffectInfoDao.insertOrReplace(soundEffectInfo);
      }
    }).subscribeOn(Schedulers.from(BackgroundTaskUtils.getPoolExecutor())).subscribe();
  }

  @Override
  public void batchInsertSoundEffectInfo(final List<SoundEffectInfo> soundEffectInfos) {
    // A null or empty list returns before any task is scheduled.
    if (null == soundEffectInfos || soundEffectInfos.size() == 0) {
      return;
    }
    Single.create(new SingleOnSubscribe<String>() {
      @Override
      public void subscribe(SingleEmitter<String> stringGr) {
        // All rows are written in one transaction.
        mSoundEffectInfoDao.insertOrReplaceInTx(soundEffectInfos);
      }
    }).subscribeOn(Schedulers.from(BackgroundTaskUtils.getPoolExecutor())).subscribe();
  }

  @Override
  public void deleteEffect(final String resId) {
    if (null == resId) {
      return;
    }
    Single.create(new SingleOnSubscribe<String>() {
      @Override
      public void subscribe(SingleEmitter<String> stringGr) {
        // Runs the synchronous lookup on the pool thread; if several rows share the resId only the
        // first one found is deleted, and an unknown resId does nothing.
        SoundEffectInfo effectInfo = getEffect(resId);
        if (null != effectInfo) {
          mSoundEffectInfoDao.delete(effectInfo);
        }
      }
    }).subscribeOn(Schedulers.from(BackgroundTaskUtils.getPoolExecutor())).subscribe();
  }

  @Override
  public SoundEffectInfo getEffect(final String resId) {
    if (null == resId) {
      return null;
    }
    QueryBuilder<SoundEffectInfo> queryBuilder = mSoundEffectInfoDao.queryBuilder();
    queryBuilder.where(SoundEffectInfoDao.Properties.ResId.eq(resId), new WhereCondition[0]);
    // Without an order clause, which row comes first among several with the same resId is left to
    // the database.
    List<SoundEffectInfo> effectInfoList = queryBuilder.list();
    if (null == effectInfoList || effectInfoList.size() == 0) {
      return null;
    } else {
      return effectInfoList.get(0);
    }
  }

  @Override
  public void getEffectAsync(final String resId, final GetEffectCallback callback)
      throws RemoteException {
    if (null == callback) {
      return;
    }
    // The logged value is the Disposable returned by subscribe, not a query result.
    LogManager.info(TAG, "subscribe--->" + Single.create(new SingleOnSubscribe<SoundEffectInfo>() {
      @Override
      public void subscribe(SingleEmitter<SoundEffectInfo> soundEffectInfoGr) {
        if (null == resId) {
          try {
            // Error paths call the callback directly on the pool thread and never signal the
            // Single, so only success goes through GetSoundEffectInfoConsumer on the main thread.
            callback.onError(-11, "resId is null");
          } catch (RemoteException e) {
            // A failing callback is only logged; the error is not passed on.
            LogManager.error(TAG, "getEffectAsync,RemoteException ");
          }
          return;
        }
        QueryBuilder<SoundEffectInfo> queryBuilder = mSoundEffectInfoDao.queryBuilder();
        queryBuilder.where(SoundEffectInfoDao.Properties.ResId.eq(resId), new WhereCondition[0]);
        List<SoundEffectInfo> effectInfoList = queryBuilder.list();
        if (null == effectInfoList || effectInfoList.size() == 0) {
          try {
            callback.onError(-12, "get data null");
          } catch (RemoteException e) {
            LogManager.error(TAG, "getEffectAsync,RemoteException ");
          }
        } else {
          soundEffectInfoGr.onSuccess(effectInfoList.get(0));
        }
      }
    }).subscribeOn(Schedulers.from(BackgroundTaskUtils.getPoolExecutor())).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new GetSoundEffectInfoConsumer(callback)));
  }

  @Override
  public void getSoundEffectInfoList(final int type,
      final Callback<List<SoundEffectInfoInterface>> callback) {
    if (null == callback) {
      return;
    }
    LogManager.info(TAG, "subscribe--->" + Single.create(new SingleOnSubscribe<List<SoundEffectInfoInterface>>() {
      @Override
      public void subscribe(SingleEmitter<List<SoundEffectInfoInterface>> soundEffectInfoGr) {
        // Each where and whereOr call adds a condition joined by AND. Example for type 205 when
        // not online in CN: VipLevel != 3 AND (Type = 205 OR Type = 20501), so a 20501 row with
        // VipLevel 3 is left out, while online in CN the same row is listed.
        QueryBuilder<SoundEffectInfo> queryBuilder = mSoundEffectInfoDao.queryBuilder();
        // type 205 also takes in the entries of type 20501
        if (CommonSettingsHelper.getAppOnlineState() && RegionUtil.isCN()) {
          if (205 == type) {
            queryBuilder
                .whereOr(SoundEffectInfoDao.Properties.Type.eq(Integer.valueOf(type)),
                    SoundEffectInfoDao.Properties.Type.eq(Integer.valueOf(20501)));
            queryBuilder.orderAsc(new Property[]{SoundEffectInfoDao.Properties.Id});
          } else {
            queryBuilder.where(SoundEffectInfoDao.Properties.Type.eq(Integer.valueOf(type)), new WhereCondition[0]);
            queryBuilder.orderAsc(new Property[]{SoundEffectInfoDao.Properties.Id});
          }
        } else {
          if (205 == type) {
            queryBuilder.where(SoundEffectInfoDao.Properties.VipLevel.notEq(Integer.valueOf(3)), new WhereCondition[0]);
            queryBuilder
                .whereOr(SoundEffectInfoDao.Properties.Type.eq(Integer.valueOf(type)),
                    SoundEffectInfoDao.Properties.Type.eq(Integer.valueOf(20501)));
            queryBuilder.orderAsc(new Property[]{SoundEffectInfoDao.Properties.Id});
          } else {
            queryBuilder.where(SoundEffectInfoDao.Properties.Type.eq(Integer.valueOf(type)), new WhereCondition[0]);
            queryBuilder.where(SoundEffectInfoDao.Properties.VipLevel.notEq(Integer.valueOf(3)), new WhereCondition[0]);
            queryBuilder.orderAsc(new Property[]{SoundEffectInfoDao.Properties.Id});
          }
        }
        List<SoundEffectInfo> soundEffectInfo = queryBuilder.list();
        // The result, ordered by Id ascending, is copied into a SoundEffectInfoInterface array,
        // which needs every row to be of that type, and wrapped by Arrays.asList as a fixed-size
        // list.
        soundEffectInfoGr.onSuccess(
            Arrays.asList(soundEffectInfo.toArray(new SoundEffectInfoInterface[0])));
      }
    }).subscribeOn(Schedulers.from(BackgroundTaskUtils.getPoolExecutor())).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new GetSoundEffectInfoListConsumer(callback)));
  }

  @Override
  public int getSoundEffectNums() {
    int allSoundEffectNums = 0;
    // Loads every row into memory just to count them, on the calling thread, so the cost grows
    // with table size.
    List<SoundEffectInfo> soundEffectInfoList = mSoundEffectInfoDao.loadAll();
    allSoundEffectNums = soundEffectInfoList.size();
    return allSoundEffectNums;
  }
}
