/*
 * Tracks the app's activities through lifecycle callbacks registered on the Application in init.
 * It keeps the activity most recently created, started or resumed along with its task id, plus the
 * resumed, last paused and last stopped activity, and a count of created minus destroyed
 * activities. Callers share the single INST instance. A destroy event clears every reference that
 * matches the destroyed activity and drops it from both finish lists.
 */
package com.huawei.hms.common.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.logging.LogManager;

import com.huawei.hms.common.utils.FixMemoryLeakUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity life cycle management.
 *
 */
public final class ActivityMgr implements Application.ActivityLifecycleCallbacks {
    public static final ActivityMgr INST = new ActivityMgr();

    public static final String TAG = "HMSAgent-ActivityMgr";

    public static final int MAX_SIZE = 5;
    public static final int MONKEY_MAX_SIZE = 3;
    public static final int MAX_TOP_SIZE = 1;
    /**
     * Stays 0 whenever lastActivity is null, because updateLastActivity sets the two together.
     */
    public int lastActivityTaskId = 0;
    /**
     * In this code, entries are only removed, which happens when their activity is destroyed.
     */
    public List<Activity> autoFinishActivities = new ArrayList<Activity>();
    public List<Activity> topFinishActivities = new ArrayList<>();
    public Activity lastActivity;
    public Activity resumeActivity;
    public Activity lastPauseActivity;
    public Activity lastStopActivity;
    /**
     * Created minus destroyed. For example, three creates and one destroy give 2.
     */
    public int activityNum = 0;
    public Application application;

    public void init(Application application) {
        LogManager.info(TAG, "init");
        // Registration happens only once: a later init with another Application is ignored until
        // release sets the field back to null.
        if (this.application == null) {
            this.application = application;
            this.application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void release() {
        LogManager.info(TAG, "release");
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        // Release clears only the last activity and its task id. The resumed, paused and stopped
        // references are kept.
        updateLastActivity(null);
        this.application = null;
    }

    public Activity getLastActivity() {
        return lastActivity;
    }

    public int getLastActivityTaskId() {
        return this.lastActivityTaskId;
    }

    public Activity getResumeActivity() {
        return resumeActivity;
    }

    public Activity getLastPauseActivity() {
        return lastPauseActivity;
    }

    public Activity getLastStopActivity() {
        return lastStopActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogManager.info(TAG, "onCreated:" + activity.getClass().toString());
        activityNum++;
        updateLastActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogManager.info(TAG, "onDestroyed:" + activity.getClass().toString());
        activityNum--;
        // The destroyed activity is cleared only if it is still the last one, so a newer last
        // activity stays in place.
        if (activity == lastActivity) {
            updateLastActivity(null);
        }
        if (activity == lastPauseActivity) {
            lastPauseActivity = null;
        }
        if (activity == lastStopActivity) {
            lastStopActivity = null;
        }
        autoFinishActivities.remove(activity);
        topFinishActivities.remove(activity);
        FixMemoryLeakUtils.release(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogManager.info(TAG, "onPaused:" + activity.getClass().toString());
        lastPauseActivity = activity;
        // Any pause clears resumeActivity. The next onActivityResumed sets it again.
        resumeActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogManager.info(TAG, "onResumed:" + activity.getClass().toString());
        // The last activity is updated on create, start and resume, so it follows whichever
        // activity moved forward most recently.
        updateLastActivity(activity);
        resumeActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // default implement ignored
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogManager.info(TAG, "onStarted:" + activity.getClass().toString());
        updateLastActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogManager.info(TAG, "onStopped:" + activity.getClass().toString());
        lastStopActivity = activity;
    }

    public int getActivityNum() {
        return activityNum;
    }

    /**
     * Updating the Last Activity and its task id (0 when the activity is null).
     *
     * @param activity activity instance
     */
    private void updateLastActivity(Activity activity) {
        // The task id is read when the activity is recorded and is not refreshed afterwards.
        lastActivity = activity;
        lastActivityTaskId = (lastActivity != null) ? lastActivity.getTaskId() : 0;
    }
}
