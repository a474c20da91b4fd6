package com.huawei.hms.common.components.handler;

import android.os.Message;

/**
 * Receives the messages of a {@link WeakReferenceHandler}.
 */
public interface IHandlerProcessor {
    void processMessage(Message msg);
}
