package com.huawei.hms.soundeffect.data.local.database;

import java.util.Map;

import unnamed.Bw;
import unnamed.Cw;
import unnamed.ew;
import unnamed.gw;
import unnamed.qw;

public class DaoSession extends gw {

  public final Cw soundEffectInfoDaoConfig;

  public final SoundEffectInfoDao soundEffectInfoDao;

  public DaoSession(qw db, Bw type,
      Map<Class<? extends ew<?, ?>>, Cw> daoConfigMap) {
    super(db);

    // Needs SoundEffectInfoDao registered in DaoMaster. a(type) here and a() in clear() act on
    // this session's clone, not on the map entry.
    soundEffectInfoDaoConfig = daoConfigMap.get(SoundEffectInfoDao.class).clone();
    soundEffectInfoDaoConfig.a(type);

    soundEffectInfoDao = new SoundEffectInfoDao(soundEffectInfoDaoConfig, this);

    registerDao(SoundEffectInfo.class, soundEffectInfoDao);
  }

  public void clear() {
    soundEffectInfoDaoConfig.a();
  }

  public SoundEffectInfoDao getSoundEffectInfoDao() {
    return soundEffectInfoDao;
  }

}
