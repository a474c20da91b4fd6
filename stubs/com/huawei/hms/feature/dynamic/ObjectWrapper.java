// Stand-in for the host SDK's ObjectWrapper (not available as a library); written from its callers
// in this tree: wrap and unwrap of an object within one process.
package com.huawei.hms.feature.dynamic;

import android.os.IBinder;

/**
 * Holds a plain object behind an IObjectWrapper so it can be handed through a binder interface in
 * the same process.
 */
public final class ObjectWrapper extends IObjectWrapper.Stub {
    private final Object mWrappedObject;

    private ObjectWrapper(Object object) {
        mWrappedObject = object;
    }

    /**
     * @param object object to hand over, may be null
     * @return a wrapper holding the object
     */
    public static IObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    /**
     * @param wrapper a wrapper made by wrap in this process
     * @return the wrapped object; null for a null wrapper or one from another process
     */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper).mWrappedObject;
        }
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper) binder).mWrappedObject;
        }
        return null;
    }
}
