/*
 * Shows at most one alert dialog at a time across all instances, guarded by the static isInDialog
 * flag. showRemind sets the flag, builds the dialog through getDialog and getDialogTheme, sets its
 * window type by API level and shows it. The cancel listener clears the flag and forwards to the
 * MobileDataRemindListener given to setListener. shouldShow answers false on every call because
 * getShouldRemind returns a constant.
 */
package com.huawei.hms.mediacenter.components.playback.mobiledatacontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.PermissionUtils;

/**
* 移动网络弹框，具体逻辑(现版本逻辑是移动网络不提示，直接提供播放)待定
*
*/
public abstract class MobileDataRemind {
    public static final String TAG = "MobileDataRemind";

    /**
     * Static, so one instance that is showing a dialog makes showRemind return null on every other
     * instance until the flag is cleared.
     */
    public static boolean isInDialog = false;

    private AlertDialog getDialog(int reminType) {
        Context context = Environment.getApplicationContext();
        int theme = getDialogTheme(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, theme);
        // The flag is cleared before the listener runs, so a listener that calls showRemind again
        // can open a new dialog.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setInDialog(false);
                if (null != mListener) {
                    mListener.onCancel();
                }
            }
        });

        return builder.create();
    }

    /**
     * getIdentifier returns 0 when the named extension theme does not exist. The fallback is then
     * chosen by API level: the Material alert theme on Lollipop and later, the Holo light dialog
     * theme before.
     */
    private int getDialogTheme(Context context) {
        String name = "androidhwext:style/Theme.Emui.Dialog.Alert";
        int themeID = context.getResources().getIdentifier(name, null, null);
        if (themeID <= 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                themeID = android.R.style.Theme_Material_Dialog_Alert;
            } else {
                themeID = android.R.style.Theme_Holo_Light_Dialog;
            }
        }

        return themeID;
    }

    public static void setInDialog(boolean inDialog) {
        isInDialog = inDialog;
    }

    /**
     * 移动网络的操作接口
     */
    public interface MobileDataRemindListener {
        /**
         * 点击继续播放，走原播放流程开始播放
         */
        public void onContinue();

        /**
         * 点击取消，需要结束播放
         */
        public void onCancel();
    }

    public Context mContext;

    public MobileDataRemindListener mListener;

    public MobileDataRemind(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 设置回调监听
     *
     * @param lst 弹框的回调监听
     */
    public void setListener(MobileDataRemindListener lst) {
        this.mListener = lst;
    }

    /**
     * 是否显示弹框
     *
     * @return 是否显示弹框
     */
    public boolean shouldShow() {
        return getShouldRemind();
    }

    /**
     * 显示弹框
     *
     * @param remindType 需要提示的类型
     * @return 返回弹框对象
     */
    public AlertDialog showRemind(int remindType) {
        LogManager.debug(TAG, "isInDialog = " + isInDialog);
        if (!isInDialog) {
            setInDialog(true);
            AlertDialog dialog = getDialog(remindType);
            // With cancelable false, the back key and outside touches do not cancel the dialog, so
            // the cancel listener runs only when cancel() is called on it.
            dialog.setCancelable(false);
            // If the window cannot be added, show() throws BadTokenException, which is handled
            // below.
            dialog.getWindow()
                    .setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 2038 : 2003);
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                // bad token: ask for the draw-overlays permission
                if (PermissionUtils.forbiddenDrawOverlays()) {
                    Intent intent = PermissionUtils.makeDrawOverlaysIntent();
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK, because there is no calling activity task to join.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Environment.getApplicationContext().startActivity(intent);
                }
            }
            // The dialog is returned even when show() failed; null is returned only while the flag
            // is already set.
            return dialog;
        }

        return null;
    }

    /**
     * 是否有提示需要显示
     *
     * @return 是否需要提示
     */
    private boolean getShouldRemind() {       // 判断是否弹出提示框
        return false;
    }
}
