/*
 * Adds a play queue, kept by a queue manager the subclass creates, on top of the base playback
 * service. Track changes from next, prev, setQueuePosition, setPlaylist and queue-manager
 * callbacks move the queue first and then ask a flow interceptor. If the interceptor blocks the
 * change, the old position is restored; if not, onSongChanged runs. Headset and call events block
 * track changes for a short window through forbiddenChangeSongs, cleared later by runnables
 * delayed on mHandler. Intent commands are mapped onto these operations, and queue events become
 * broadcasts through notifyChange.
 */
package com.huawei.hms.mediacenter.playback.services;

import android.content.Intent;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ReflectionUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.components.playback.intercept.FlowIntercept;
import com.huawei.hms.mediacenter.components.playback.intercept.FlowInterceptFactory;
import com.huawei.hms.mediacenter.components.playback.intercept.OnlineListeningFlowInpterceptCreator;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.interfaces.IPlayer;
import com.huawei.hms.mediacenter.playback.interfaces.IQueueBase;
import com.huawei.hms.mediacenter.playback.queue.BaseQueueManager;
import com.huawei.hms.mediacenter.report.PlayBackReportUtils;

import java.util.Collection;
import java.util.List;

/**
 * 基本列表播放服务
 *
 */
public abstract class BaseQueuePlaybackService<D extends SongBean, P extends IPlayer, Q extends BaseQueueManager<D>>
        extends BasePlaybackService<P> implements IQueueBase<D>, BaseQueueManager.Callback {
    public static final String TAG = "BaseQueuePlaybackService";

    /**
     * Null until onCreate, and it stays null if initQueueManager returns null; the delegating
     * methods here dereference it.
     */
    public Q mQueueManager = null;

    /**
     * True for 500 ms after a noisy-audio event and for 2000 ms after ringing or off-hook. next
     * and prev refuse to move while it is set.
     */
    public boolean forbiddenChangeSongs;

    /**
     * When true, next and prev rewind the current item to 0 instead of moving through the queue.
     */
    public boolean mOneShot;

    /**
     * Passes the interceptor's cancel through to onUserCancel, and is handed to every interceptor
     * built in isIntercepted.
     */
    public FlowIntercept.FlowInterceptCallback mFlowInterceptCallback = new FlowIntercept.FlowInterceptCallback() {
        @Override
        public void onCancel() {
            onUserCancel();
        }
    };

    @Override
    public void onCreate() {
        // super.onCreate runs first so that mPlayer and mHandler exist before the queue manager is
        // created and can call back into this service.
        super.onCreate();
        LogManager.info(TAG, "base queue onCreate");
        mQueueManager = initQueueManager();
        if (mQueueManager == null) {
            LogManager.error(TAG, "Cannot create an empty QueueManager!");
            return;
        }
        // Registration comes before init, so any callback raised during init already reaches this
        // service.
        mQueueManager.addListener(this);
        mQueueManager.init();
    }

    /**
     * 停止播放
     */
    @Override
    public void doClean() {
        LogManager.info(TAG, "doClean");
        mQueueManager.exit();
    }

    /**
     * 初始化播放列表管理对象
     *
     * @return 初始化结果
     */
    public abstract Q initQueueManager();

    /**
     * All data has been deleted Stop playback
     */
    @Override
    public void onNoSongs(boolean autoCreateLocalPlaylist) {
        // Pauses and stops when the queue has emptied. The no-songs broadcast goes out only when
        // the flag asks for it.
        pause();
        stop();
        if (autoCreateLocalPlaylist) {
            notifyChange("com.huawei.hms.mediacenter.nosongs");
        }
    }

    @Override
    public void onQueueChanged() {
        notifyChange("com.huawei.hms.mediacenter.queuechanged");
    }

    public void doCommand(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // A request is recognised either by the command extra or by the matching action. The first
        // branch that matches wins, and anything else goes to doRestCommand.
        final String action = intent.getAction();
        final String command = intent.getStringExtra("command");
        LogManager.info(TAG, "onReceive action:" + action + ", cmd:" + command + ", from:" + intent.getType());
        // 下一曲
        if ("next".equals(command) || "com.huawei.hms.mediacenter.musicservicecommand.next".equals(action)) {
            next(true, true);
        }
        // 暂停
        else if ("pause".equals(command) || "com.huawei.hms.mediacenter.musicservicecommand.pause".equals(action)) {
            doPauseCommand(false);
        }
        // 上一曲
        else if ("previous".equals(command)
                || "com.huawei.hms.mediacenter.musicservicecommand.previous".equals(action)) {
            prev(true);
        } else {
            doRestCommand(action, command);
        }
        // After any command, a non-empty MIME type on the intent is reported as the play source.
        String formType = intent.getType();
        LogManager.info(TAG, " type: " + formType + " isplaying: " + this.isPlaying());
        if (!StringUtils.isEmpty(formType)) {
            PlayBackReportUtils.reportPlayForm(intent.getType());
        }
    }

    /**
     * 播放或暂停
     */
    public void playOrPause() {
        // playOrPause
        if (isPlaying()) {
            doPauseCommand(true);
        } else {
            start(true);
        }
    }

    /**
     * 暂停播放
     * 
     * @param isUserForcePlay 是否用户触发
     */
    public void doPauseCommand(boolean isUserForcePlay) {
        pause();
    }

    /**
     * Handles toggle, play and stop. Play and stop match only the command extra, not an action,
     * and unknown input does nothing.
     */
    private void doRestCommand(String action, final String command) {
        // playOrPause
        if ("togglepause".equals(command)
                || "com.huawei.hms.mediacenter.musicservicecommand.togglepause".equals(action)) {
            playOrPause();
        }
        // 播放
        else if ("play".equals(command)) {
            start();
        }
        // 停止
        else if ("stop".equals(command)) {
            fakeStop();
        }
    }

    /**
     * 判断是否拦截，拦截时返回true
     * 
     * @param action 动作
     * @param args 参数
     */
    public boolean isIntercepted(String action, Object... args) {
        // The creator is installed on every call before the interceptor is built. A null
        // interceptor means nothing is intercepted.
        FlowInterceptFactory.setCreator(new OnlineListeningFlowInpterceptCreator());
        FlowIntercept songIntercept = FlowInterceptFactory.getFlowInterrupt(this, Environment.getApplicationContext()
                .getApplicationContext(), mFlowInterceptCallback);

        boolean isIntercepted = false;
        if (songIntercept != null) {
            isIntercepted = songIntercept.shouldIntercept(action, args);
            // Only a blocked next collapses the status-bar panel. The panel is reached by
            // reflection on the statusbar service, and nothing happens if that service is absent.
            if (isIntercepted && "next".equals(action)) {
                // 切到下一曲被拦截时收起状态栏
                collapseStatusBar();
            }
        }
        return isIntercepted;

    }

    private void collapseStatusBar() {
        Object statusBarService =
                Environment.getApplicationContext().getSystemService("statusbar");
        if (statusBarService == null) {
            return;
        }
        ReflectionUtils.invoke(ReflectionUtils.getDeclaredMethod(statusBarService.getClass(), "collapsePanels"),
                statusBarService);
    }

    /**
     * A soft stop: it pauses and then rewinds to 0, leaving the player and the queue in place.
     */
    public void fakeStop() {
        LogManager.info(TAG, "excuteStopCommand");
        // pause
        doPauseCommand(true);

        // 播放位置归零
        seek(0);
    }

    public boolean isInitialized() {
        return mPlayer.isInited();
    }

    @Override
    public boolean next(boolean includesManual, boolean isUserForcePlay) {
        LogManager.info(TAG, "next, force:" + includesManual + "  isUserForcePlay: " + isUserForcePlay);
        // 禁止短时间内切歌
        if (forbiddenChangeSongs || mHandler.hasMessages(9)) {
            return false;
        }

        // In one-shot mode the current item is rewound and resumed, and true is returned without
        // touching the queue.
        if (mOneShot) {
            seek(0);
            if (!isPlaying()) {
                start();
            }
            return true;
        }
        // The queue moves before interception is checked. Example: at position 3, next moves to 4;
        // if intercepted, resetQueuePosition(3) puts it back, yet next still returns true.
        final int originPos = getQueuePosition();
        boolean changed = mQueueManager.next(includesManual, isUserForcePlay);
        LogManager.info(TAG, "next, changed:" + changed + ", originPos = " + originPos);
        if (changed) {
            // 拦截处理
            if (isIntercepted("next", includesManual)) {
                mQueueManager.resetQueuePosition(originPos);
            } else {
                onSongChanged(true, isUserForcePlay);
            }
        }
        return changed;
    }

    @Override
    public boolean prev(boolean isUserForcePlay) {
        LogManager.info(TAG, "prev,isUserforcePlay: " + isUserForcePlay);
        // 禁止短时间内切歌
        if (forbiddenChangeSongs) {
            return false;
        }

        if (mOneShot) {
            seek(0);
            if (!isPlaying()) {
                start();
            }
            return true;
        }

        final int originPos = getQueuePosition();
        // Same order as next: move first, then restore originPos if the move is intercepted.
        boolean changed = mQueueManager.prev(isUserForcePlay);
        if (changed) {
            // 拦截处理
            if (isIntercepted("prev", isUserForcePlay)) {
                mQueueManager.resetQueuePosition(originPos);
            } else {
                onSongChanged(true, isUserForcePlay);
            }
        }
        return changed;
    }

    /**
     * Queue-manager callback. If intercepted, the player is stopped directly and onSongChanged is
     * skipped; otherwise playback starts when forced or when already playing.
     */
    @Override
    public void onChangeSong(boolean forcePlay, boolean isUserForcePlay) {
        LogManager.info(TAG, "onChangeSong");
        if (isIntercepted("onSongChanged", forcePlay, isUserForcePlay)) {
            mPlayer.stop();
            return;
        }

        onSongChanged(forcePlay || isPlaying(), isUserForcePlay);
    }

    /**
     * 更新歌曲播放
     *
     * @param startPlay 是否播放标识
     * @param isUserForcePlay 是否用户触发
     */
    public abstract void onSongChanged(boolean startPlay, boolean isUserForcePlay);

    @Override
    public void onHeadsetStatusChange() {
        // 短时间内禁止切歌
        LogManager.info(TAG, "onSongChanged forbiddenChangeSongs set true");
        // Called by the base receiver before it pauses. It blocks next and prev for 500 ms, and a
        // runnable on mHandler clears the flag.
        forbiddenChangeSongs = true;
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                LogManager.info(TAG, "onSongChanged forbiddenChangeSongs set false");
                forbiddenChangeSongs = false;
            }
        }, 500L);
    }

    @Override
    public void onPhoneStateChange(boolean isOffHook) {
        // Only ringing or off-hook opens the 2000 ms window. Idle does nothing, so the flag clears
        // only on its timer.
        if (isOffHook) {
            forbiddenChangeSongs = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    forbiddenChangeSongs = false;
                }
            }, 2000L);
        }
    }

    @Override
    public Collection<D> getList(boolean immutable) {
        return mQueueManager.getList(immutable);
    }

    @Override
    public void setPlaylist(Collection<D> queue, int startPos, long playlistId, String playlistOnlineId,
            String playlistOnlineType, String coverUrl, String coverName) {
        // Interception is checked before the queue is replaced, so an intercepted call leaves the
        // queue untouched.
        if (isIntercepted("setPlaylist", queue, startPos, playlistId, playlistOnlineId, playlistOnlineType, coverUrl,
                coverName)) {
            return;
        }
        D oldBean = getCurrentInfo();
        mQueueManager.setPlaylist(queue, startPos, playlistId, playlistOnlineId, playlistOnlineType, coverUrl,
                coverName);
        D newBean = getCurrentInfo();
        // Compares the current items before and after the replacement. getCurrentInfo must be
        // non-null beforehand, since oldBean is dereferenced. Any difference forces playback
        // through onChangeSong.
        if (!oldBean.equals(newBean)) {
            onChangeSong(true, true);
        }
    }

    @Override
    public boolean setQueuePosition(final int position) {
        return setQueuePosition(position, false);
    }

    public boolean setQueuePosition(int position, boolean isUserForcePlay) {
        LogManager.info(TAG, "setQueuePos, positon:" + position + " ;isUserforceplay :" + isUserForcePlay);
        // Negative positions are rejected here; any upper bound is left to the queue manager.
        if (position < 0) {
            return false;
        }
        final int originPos = getQueuePosition();
        boolean changed = mQueueManager.setQueuePosition(position);
        // An unchanged position with an initialised player only resumes if paused. An unchanged
        // position before the player is ready still takes the song-change path, for example
        // choosing item 2 while already on item 2.
        if (!changed && isInitialized()) {
            if (!isPlaying()) {
                start(isUserForcePlay);
            }
        } else {
            // 拦截处理
            if (isIntercepted("setQueuePosition", position, isUserForcePlay)) {
                mQueueManager.resetQueuePosition(originPos);
            } else {
                onSongChanged(true, isUserForcePlay);
            }
        }
        // Returns whether the queue moved, even when interception has put the old position back.
        return changed;
    }

    @Override
    public int getQueuePosition() {
        return mQueueManager.getQueuePosition();
    }

    @Override
    public D getCurrentInfo() {
        return mQueueManager.getCurrentInfo();
    }

    /**
     * 获取上一首歌信息
     *
     * @return SongBean 歌曲信息
     */
    public D getPrevBean() {
        return mQueueManager.getPrevBean();
    }

    /**
     * 获取下一首歌信息
     *
     * @return SongBean 歌曲信息
     */
    public D getNextBean() {
        return mQueueManager.getNextBean();
    }

    /**
     * 获取当前播放列表ID
     * 
     * @return 当前播放列表ID
     */
    @Override
    public long getCurrentPlaylistId() {
        return mQueueManager.getCurrentPlaylistId();
    }

    @Override
    public int getPlayMode() {
        return mQueueManager.getPlayMode();
    }

    @Override
    public String getCoverName() {
        return mQueueManager.getCoverName();
    }

    public boolean isOneShot() {
        return mOneShot;
    }

    @Override
    public boolean setPlayMode(int mode) {
        LogManager.info(TAG, "setPlayMode, mode:" + mode);
        // Accepts modes 0 through 4. Any accepted mode returns true even if nothing changed, and
        // the broadcast goes out only on a change.
        if (mode < 0 || mode > 4) {
            return false;
        }
        boolean changed = mQueueManager.setPlayMode(mode);
        if (changed) {
            notifyChange("com.huawei.hms.mediacenter.playstatechanged");
        }
        return true;
    }

    @Override
    public String getCoverUrl() {
        return mQueueManager.getCoverUrl();
    }

    @Override
    public void addSongs(List<D> songs, boolean force) {
        LogManager.info(TAG, "addSongs, isTail:" + force);
        mQueueManager.addSongs(songs, force);
    }

    @Override
    public void removeSongs(Collection<D> song, boolean sync) {
        LogManager.info(TAG, "removeSongs, autoCreateLocalPlaylist:" + sync);
        mQueueManager.removeSongs(song, sync);
    }

    @Override
    public String getPlaylistOnlineId() {
        return mQueueManager.getPlaylistOnlineId();
    }

    @Override
    public String getPlaylistOnlineType() {
        return mQueueManager.getPlaylistOnlineType();
    }

    /**
     * 获取播放列表长度
     *
     * @return 播放列表长度
     */
    @Override
    public int getQueueLength() {
        return mQueueManager.getQueueLength();
    }

    /**
     * 判断播放列表是否为空
     * 
     * @return 是否为空
     */
    public boolean isQueueEmpty() {
        // A length of zero or below counts as empty.
        return mQueueManager.getQueueLength() <= 0;
    }

    /**
     * 用户主动取消了单曲缓冲
     */
    public abstract void onUserCancel();

    /**
     * 发送广播
     *
     * @param what 动作
     */
    public abstract void notifyChange(final String what);
}
