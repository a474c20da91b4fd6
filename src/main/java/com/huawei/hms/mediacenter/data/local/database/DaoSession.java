/*
 * Builds one greenDAO session over the music database for its two tables. For each DAO class it
 * takes the DaoConfig that DaoMaster registered, clones it, sets an identity scope of the
 * requested type on the clone, builds the DAO on that clone and registers the DAO under its entity
 * class. The map must hold entries for both DAO classes, which DaoMaster's constructor provides.
 */
package com.huawei.hms.mediacenter.data.local.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    public final DaoConfig onlineSongCachePairDaoConfig;

    public final DaoConfig pairDaoConfig;

    public final OnlineSongCachePairDao onlineSongCachePairDao;

    public final PairDao pairDao;

    public DaoSession(Database db, IdentityScopeType type,
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session a private config, so the identity scope set on the next line
        // does not touch the map entry that other sessions clone from.
        onlineSongCachePairDaoConfig = daoConfigMap.get(OnlineSongCachePairDao.class).clone();
        onlineSongCachePairDaoConfig.initIdentityScope(type);

        pairDaoConfig = daoConfigMap.get(PairDao.class).clone();
        pairDaoConfig.initIdentityScope(type);

        // Each DAO is built on the config prepared above, identity scope included, so the scope
        // must be set before this point.
        onlineSongCachePairDao = new OnlineSongCachePairDao(onlineSongCachePairDaoConfig, this);
        pairDao = new PairDao(pairDaoConfig, this);

        // These registrations let the session's generic entity methods find the right DAO from an
        // entity's class.
        registerDao(OnlineSongCachePair.class, onlineSongCachePairDao);
        registerDao(Pair.class, pairDao);
    }

    public OnlineSongCachePairDao getOnlineSongCachePairDao() {
        return onlineSongCachePairDao;
    }

    public PairDao getPairDao() {
        return pairDao;
    }
}
