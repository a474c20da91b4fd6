/*
 * Starts one HandlerThread at class load and posts runnables to its queue, so queued log writes
 * run one at a time in posting order.
 */
package app.log;

import android.os.Handler;
import android.os.HandlerThread;

public final class LogThread {

    public static final HandlerThread thread = new HandlerThread("LoggerThread");
    public static final Handler handler;

    static {
        thread.start();
        // create log queue
        handler = new Handler(thread.getLooper());
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

}
