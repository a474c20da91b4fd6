/*
 * An interceptor driven by an OnlineListeningRemind that keeps the last dialog it showed. Both
 * service and callback are passed as null, so replayed calls do nothing and a cancel notifies no
 * callback.
 */
package com.huawei.hms.mediacenter.components.playback.intercept;

import android.app.AlertDialog;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.mediacenter.components.playback.mobiledatacontrol.MobileDataRemind;

public class NetworkChangeFlowInptercept extends FlowIntercept {

    public AlertDialog dialog;

    public OnlineListeningRemind mRemind = null;

    public int mRemindType = 0;

    public NetworkChangeFlowInptercept(MobileDataRemind.MobileDataRemindListener listener, int remindType) {
        super(null, null);
        mRemind = new OnlineListeningRemind(Environment.getApplicationContext(), listener);
        mRemindType = remindType;
    }

    @Override public boolean checkShouldIntercept() {
        return mRemind.shouldShow();
    }

    @Override public void handleIntercept() {
        AlertDialog remindDialog = mRemind.showRemind(mRemindType);
        // When showRemind returns null, the previous dialog reference is kept, so dismiss and
        // isShowInDiadlog still act on it.
        dialog = remindDialog == null ? dialog : remindDialog;
    }

    /**
     * Cancels the last stored dialog, if there is one.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public OnlineListeningRemind getRemind() {
        return mRemind;
    }

    public boolean isShowInDiadlog() {
        return dialog != null && dialog.isShowing();
    }
}
