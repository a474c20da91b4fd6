/*
 * Declares the tag-based logging calls that LogManager makes on its run-time and crash entries,
 * with overloads by level.
 */
package app.logging;

public interface Logger {
	void info(String tag, Object object);
    void info(String tag, Object object, Throwable throwable);

    /**
     * Only error and warn accept a throwable without a message object.
     */
    void error(String tag, Throwable throwable);
	void error(String tag, Object object);
    void error(String tag, Object object, Throwable throwable);

    void warn(String tag, Throwable throwable);
	void debug(String tag, Object object);
    void debug(String tag, Object object, Throwable throwable);

	void warn(String tag, Object object);
}
