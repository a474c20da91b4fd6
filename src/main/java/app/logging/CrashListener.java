package app.logging;

/**
 * LogManager.init passes this to CrashHandler.setListener, and only when the crash handler is
 * installed.
 */
public interface CrashListener {
    /**
     * Called with the throwable of a crash
     * @param e The crash's exception
     */
    void onCrash(Throwable e);
}
