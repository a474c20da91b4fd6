/*
 * Gives access to one SoundEffectInfoDao bound to this session's own copy of the DAO config, built
 * by DaoMaster.newSession from the map the master registered.
 */
package com.huawei.hms.soundeffect.data.local.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

  public final DaoConfig soundEffectInfoDaoConfig;

  public final SoundEffectInfoDao soundEffectInfoDao;

  public DaoSession(Database db, IdentityScopeType type,
      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
    super(db);

    // Needs SoundEffectInfoDao registered in DaoMaster. initIdentityScope(type) here and clearIdentityScope() in clear() act on
    // this session's clone, not on the map entry.
    soundEffectInfoDaoConfig = daoConfigMap.get(SoundEffectInfoDao.class).clone();
    soundEffectInfoDaoConfig.initIdentityScope(type);

    soundEffectInfoDao = new SoundEffectInfoDao(soundEffectInfoDaoConfig, this);

    // Registers the DAO under SoundEffectInfo so the generic methods inherited from
    // AbstractDaoSession can route that entity type to it.
    registerDao(SoundEffectInfo.class, soundEffectInfoDao);
  }

  public void clear() {
    // Empties this session's entity cache, so later loads read rows from the database again.
    soundEffectInfoDaoConfig.clearIdentityScope();
  }

  public SoundEffectInfoDao getSoundEffectInfoDao() {
    return soundEffectInfoDao;
  }

}
