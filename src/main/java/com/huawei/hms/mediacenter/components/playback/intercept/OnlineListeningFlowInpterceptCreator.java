/*
 * Factory creator that builds an OnlineListeningFlowInptercept for the given service, context and
 * callback.
 */
package com.huawei.hms.mediacenter.components.playback.intercept;

import android.content.Context;

public class OnlineListeningFlowInpterceptCreator implements FlowInterceptFactory.FlowfactoryCreator {

    @Override public FlowIntercept createFlowInterrupt(Object service, Context context,
            FlowIntercept.FlowInterceptCallback callback) {
        return new OnlineListeningFlowInptercept(service, context, callback);
    }
}
