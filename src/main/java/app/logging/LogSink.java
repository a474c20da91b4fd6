package app.logging;

/**
 * Interface to define a custom logging target
 * which can be assigned to {@link LogManager#logSink}
 */
public interface LogSink {
    /**
     * Writes a message into some log target
     *
     * @param tag      The tag the message was logged from
     * @param priority The logging priority
     * @param message  The message to write
     */
    void write(String tag, int priority, String message);

    /**
     * Writes a message and a throwable into some log target
     *
     * @param tag      The tag the message was logged from
     * @param priority The logging priority
     * @param message  The message to write
     * @param e        The throwable to write
     */
    void write(String tag, int priority, String message, Throwable e);
}
