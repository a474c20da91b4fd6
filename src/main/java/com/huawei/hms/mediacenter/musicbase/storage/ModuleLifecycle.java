/*
 * Relays database lifecycle events to registered tasks. As the DaoHelper version helper, it
 * receives onCreated and onUpgraded with the DaoSession and forwards each call to every
 * LifecycleTask in the order the tasks were added. A single shared instance is created lazily
 * through the Singleton holder and reached with getInstance. A task added after an event has fired
 * does not see that event. saveVersion separately records an old and a new version number in
 * shared preferences.
 */
package com.huawei.hms.mediacenter.musicbase.storage;

import app.logging.LogManager;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.mediacenter.data.local.database.DaoHelper;
import com.huawei.hms.mediacenter.data.local.database.DaoSession;
import com.huawei.hms.mediacenter.data.local.shareprefrence.SharePrefrenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ModuleLifecycle implements DaoHelper.DBVerHelper<DaoSession> {
    public static final String TAG = "ModuleLifecycle";

    /**
     * Shared preferences file name. APP_OLD_VERSION and APP_NEW_VERSION are the two keys
     * saveVersion writes into it.
     */
    public static final String APP_VERSION_SP_NAME = "app_version_info";

    public static final String APP_NEW_VERSION = "newVersion";

    public static final String APP_OLD_VERSION = "oldVersion";

    /**
     * Creates the instance on the first get(), and the private constructor keeps other code from
     * making more.
     */
    public static final Singleton<ModuleLifecycle> INSTANCE = new Singleton<ModuleLifecycle>() {
        @Override
        public ModuleLifecycle create() {
            return new ModuleLifecycle();
        }
    };

    /**
     * Tasks run in insertion order. Adding the same task twice makes it run twice per event.
     */
    public final List<LifecycleTask> lifecycleTasks = new ArrayList<>();

    private ModuleLifecycle() {
    }

    public static ModuleLifecycle getInstance() {
        return INSTANCE.get();
    }

    public void start() {

    }

    public void addLifecycleTask(LifecycleTask task) {
        lifecycleTasks.add(task);
    }

    @Override
    public void onCreated(DaoSession daoSession) {
        LogManager.info(TAG, "onCreated: ");
        // Every task receives the same session object.
        for (LifecycleTask task : lifecycleTasks) {
            task.onCreated(daoSession);
        }
    }

    @Override
    public void onUpgraded(DaoSession daoSession, int oldVersion, int newVersion) {
        // Logs the version step, for example "onUpgraded: 3->4", before fanning out to the tasks.
        LogManager.info(TAG, "onUpgraded: " + oldVersion + "->" + newVersion);
        for (LifecycleTask task : lifecycleTasks) {
            task.onUpgraded(daoSession, oldVersion, newVersion);
        }
    }

    /**
     * 记录升级详细版本信息
     *
     * @param oldVersion 老版本
     * @param newVersion 新版本
     */
    public void saveVersion(int oldVersion, int newVersion) {
        // Each call overwrites the pair stored by the previous call, so only the latest old and
        // new versions are kept.
        SharePrefrenceUtils.setSPIntData(APP_VERSION_SP_NAME, APP_OLD_VERSION, oldVersion);
        SharePrefrenceUtils.setSPIntData(APP_VERSION_SP_NAME, APP_NEW_VERSION, newVersion);
    }

    /**
     * Receives the same two events as ModuleLifecycle, with the same arguments.
     */
    public interface LifecycleTask {
        void onCreated(DaoSession daoSession);

        void onUpgraded(DaoSession daoSession, int oldVersion, int newVersion);
    }
}
