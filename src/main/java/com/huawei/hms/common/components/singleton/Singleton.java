package com.huawei.hms.common.components.singleton;

/**
 * Lazily created, thread-safe single instance: {@link #create()} runs once, on the first {@link #get()}.
 *
 * @param <T> type of the instance
 */
public abstract class Singleton<T> {
    private volatile T mInstance;

    protected abstract T create();

    public final T get() {
        T instance = mInstance;
        if (instance == null) {
            synchronized (this) {
                instance = mInstance;
                if (instance == null) {
                    instance = create();
                    mInstance = instance;
                }
            }
        }
        return instance;
    }
}
