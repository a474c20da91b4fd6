/*
 * Process-wide hook for building FlowIntercept instances. One creator is installed through
 * setCreator, and getFlowInterrupt delegates to it.
 */
package com.huawei.hms.mediacenter.components.playback.intercept;

import android.content.Context;

public class FlowInterceptFactory {

    /**
     * Static and unset by default, so getFlowInterrupt returns null until setCreator has been
     * called.
     */
    public static FlowfactoryCreator mCreator;

    public interface FlowfactoryCreator {
        FlowIntercept createFlowInterrupt(Object service, Context context,
                FlowIntercept.FlowInterceptCallback callback);
    }

    public static FlowIntercept getFlowInterrupt(Object service, Context context,
            FlowIntercept.FlowInterceptCallback callback) {
        if (mCreator == null) {
            return null;
        }
        return mCreator.createFlowInterrupt(service, context, callback);
    }

    public static void setCreator(FlowfactoryCreator creator) {
        mCreator = creator;
    }
}
