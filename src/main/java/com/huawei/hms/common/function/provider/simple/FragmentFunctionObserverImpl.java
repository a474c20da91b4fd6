package com.huawei.hms.common.function.provider.simple;

import android.os.Bundle;
import android.view.View;

import com.huawei.hms.common.function.provider.FunctionObserver;

/**
 * Fragment Function Observer Impl
 */
public class FragmentFunctionObserverImpl implements FunctionObserver {

    /**
     * onDestroyView
     */
    public void onDestroyView() {
    }

    /**
     * onExpand
     */
    public void onExpand() {

    }

    /**
     * onCollapse
     */
    public void onCollapse() {

    }

    /**
     * onResume
     */
    public void onResume() {

    }

    /**
     * onPause
     */
    public void onPause() {

    }

    /**
     * onSetUserVisibleHint
     */
    public void onSetUserVisibleHint(boolean isVisibleToUser) {

    }

    /**
     * onViewCreated
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * onRelayShow
     */
    public void onRelayShow() {

    }

    /**
     * onRelayHide
     */
    public void onRelayHide() {

    }
}
