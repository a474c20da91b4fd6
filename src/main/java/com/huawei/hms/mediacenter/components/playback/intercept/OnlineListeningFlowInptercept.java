/*
 * An interceptor whose remind dialog reports the user's choice back to itself. A continue or
 * cancel from the remind becomes doUserSelected(true) or doUserSelected(false), which replays or
 * discards the recorded calls.
 */
package com.huawei.hms.mediacenter.components.playback.intercept;

import android.content.Context;

import com.huawei.hms.mediacenter.components.playback.mobiledatacontrol.MobileDataRemind;

public class OnlineListeningFlowInptercept extends FlowIntercept implements MobileDataRemind.MobileDataRemindListener {

    public OnlineListeningRemind mRemind = null;

    public OnlineListeningFlowInptercept(Object service, Context context, FlowInterceptCallback callback) {
        super(service, callback);
        // Passing this as the listener routes onContinue and onCancel into doUserSelected.
        mRemind = new OnlineListeningRemind(context, this);
    }

    @Override public boolean checkShouldIntercept() {
        return mRemind.shouldShow();
    }

    @Override public void handleIntercept() {
        mRemind.showRemind(1);
    }

    @Override public void onContinue() {
        doUserSelected(true);
    }

    @Override public void onCancel() {
        doUserSelected(false);
    }

}
