package com.huawei.hms.mediacenter.data.local.database;

import android.database.SQLException;

import app.logging.LogManager;

/**
 * One name-value row of the Pair table; name is the primary key.
 */
public class Pair {
    public String name;

    public String value;

    public Pair() {
    }

    public Pair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Binds this entity to the session's PairDao through SafeDao.
     */
    public static class Dao extends SafeDao<Pair, String, PairDao> {
        public Dao(DaoSession daoSession) {
            super(daoSession.getPairDao());
        }

        /**
         * Returns the stored value, or null when the name is absent or the read fails.
         */
        public String getValueByKey(String key) {
            try {
                Pair pair = dao.load(key);
                return pair == null ? null : pair.getValue();
            } catch (SQLException | IllegalStateException e) {
                LogManager.error(TAG, "getValueByKey failed", e);
                return null;
            }
        }
    }
}
