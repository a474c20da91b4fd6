/*
 * Carries one log call's arguments, including thread info captured on the calling thread, so
 * LogThread can replay them later through the logger's write.
 */
package app.log;

public class LogTask implements Runnable {

    public final LogcatLogger logger;
    public final int level;
    public final String tag;
    public final String threadInfo;
    public final String message;

    public LogTask(LogcatLogger logger,
                   int level, String tag,
                   String threadInfo, String message) {
        this.logger = logger;
        this.level = level;
        this.tag = tag;
        this.threadInfo = threadInfo;
        this.message = message;
    }

    @Override
    public void run() {
        logger.write(level, tag, threadInfo, message);
    }
}
