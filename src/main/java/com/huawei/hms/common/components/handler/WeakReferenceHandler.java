package com.huawei.hms.common.components.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that passes each message to its processor, holding the processor only weakly so the
 * handler does not keep it alive. Messages arriving after the processor is gone are dropped.
 */
public class WeakReferenceHandler extends Handler {
    private final WeakReference<IHandlerProcessor> mProcessor;

    public WeakReferenceHandler(IHandlerProcessor processor, Looper looper) {
        super(looper);
        mProcessor = new WeakReference<>(processor);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandlerProcessor processor = mProcessor.get();
        if (processor != null) {
            processor.processMessage(msg);
        }
    }
}
