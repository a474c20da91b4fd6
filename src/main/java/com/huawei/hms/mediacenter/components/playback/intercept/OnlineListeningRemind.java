/*
 * A MobileDataRemind that takes its listener in the constructor rather than through a later
 * setListener call.
 */
package com.huawei.hms.mediacenter.components.playback.intercept;

import android.content.Context;

import com.huawei.hms.mediacenter.components.playback.mobiledatacontrol.MobileDataRemind;

public class OnlineListeningRemind extends MobileDataRemind {

    public OnlineListeningRemind(Context context, MobileDataRemindListener l) {
        super(context);
        setListener(l);
    }
}
