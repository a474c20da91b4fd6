/*
 * On destroy, unregisters itself through the base class and then clears the target held by the
 * stored disposable by setting it to null.
 */
package com.huawei.music.common.lifecycle.function;

import com.huawei.music.common.lifecycle.lifecycle.LifecycleObserverImpl;

import unnamed.FunctionTLifeWrap;
import unnamed.LifecycleOwner;

public final class FunctionTLifeWrap$1 extends LifecycleObserverImpl {

    public FunctionTLifeWrap disposable;

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        FunctionTLifeWrap.setTarget(this.disposable, null);
    }
}
