package com.huawei.hms.mediacenter.data.local.database;

import android.database.SQLException;

import app.logging.LogManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a greenDAO DAO so that database errors (SQLException, which includes DaoException, and
 * IllegalStateException from a closed database) are logged instead of thrown.
 *
 * @param <T> entity type
 * @param <K> key type
 * @param <D> DAO type
 */
public class SafeDao<T, K, D extends AbstractDao<T, K>> {
    public static final String TAG = "SafeDao";

    public final D dao;

    public SafeDao(D dao) {
        this.dao = dao;
    }

    /**
     * Building the query does not touch the database; running it can still throw.
     */
    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    /**
     * Returns the row id, or -1 when the write failed.
     */
    public long insertOrReplace(T entity) {
        try {
            return dao.insertOrReplace(entity);
        } catch (SQLException | IllegalStateException e) {
            LogManager.error(TAG, "insertOrReplace failed", e);
            return -1;
        }
    }

    public void insertOrReplaceInTx(Iterable<T> entities) {
        try {
            dao.insertOrReplaceInTx(entities);
        } catch (SQLException | IllegalStateException e) {
            LogManager.error(TAG, "insertOrReplaceInTx failed", e);
        }
    }

    public void delete(T entity) {
        try {
            dao.delete(entity);
        } catch (SQLException | IllegalStateException e) {
            LogManager.error(TAG, "delete failed", e);
        }
    }

    public void deleteAll() {
        try {
            dao.deleteAll();
        } catch (SQLException | IllegalStateException e) {
            LogManager.error(TAG, "deleteAll failed", e);
        }
    }

    public void deleteInTx(Iterable<T> entities) {
        try {
            dao.deleteInTx(entities);
        } catch (SQLException | IllegalStateException e) {
            LogManager.error(TAG, "deleteInTx failed", e);
        }
    }

    /**
     * Never null: an empty list when the read failed.
     */
    public List<T> loadAll() {
        try {
            return dao.loadAll();
        } catch (SQLException | IllegalStateException e) {
            LogManager.error(TAG, "loadAll failed", e);
            return new ArrayList<>();
        }
    }
}
