/*
 * A lifecycle owner that exposes a registry of fragment observers and the helper that dispatches
 * events to them.
 */
package com.huawei.hms.common.function.provider.simple;

import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.common.function.provider.FunctionOwner;

public interface FragmentFunctionOwner extends FunctionOwner<FragmentFunctionObserverImpl>, LifecycleOwner {

    /**
     * The helper's static checks cast fragments to this type and read the selected flag through
     * it.
     */
    FragmentFunctionOwnerImplHelper getFragmentFunctionOwnerImplHelper();
}
