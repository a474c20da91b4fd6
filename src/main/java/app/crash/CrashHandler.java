/*
 * Logs any uncaught exception through LogManager once installed as the process-wide default
 * handler, then notifies an optional CrashListener and passes the error on to whichever default
 * handler was set before install() ran.
 */
package app.crash;

import app.logging.CrashListener;
import app.logging.LogManager;

/**
 * 用于捕捉未捕获异常并通过{@link LogManager}记录
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Static, so across all instances only the first install() takes effect; an instance installed
     * later keeps a null defaultHandler and chains to nothing.
     */
    public static boolean installed;
    public Thread.UncaughtExceptionHandler defaultHandler = null;
    public CrashListener listener = null;

    public CrashHandler() {
    }

    public void install() {
        synchronized (CrashHandler.class) {
            if (!installed) {
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(this);
                installed = true;
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // A null error returns here, reaching neither the listener nor the previous handler.
        if (error == null) return;

        handleError(error);

        // 如果有listener的话，通知listener
        if (listener != null) {
            listener.onCrash(error);
        }
        
        // 将异常交给原来的默认处理器
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, error);
        }
    }

    private void handleError(Throwable error) {
        // 记录异常
        LogManager.reportCrash("CrashException", error);
    }

    public void setListener(CrashListener listener) {
        this.listener = listener;
    }

}
