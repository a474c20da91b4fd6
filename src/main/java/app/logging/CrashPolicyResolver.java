package app.logging;

/**
 * Interface that defines behaviour to handle {@link Throwable} cases
 */
public interface CrashPolicyResolver {
    /**
     * Returns the current {@link CrashPolicy} to apply to the given exception.
     * The caller is then responsible for performing the action defined by the policy below
     * @param e the {@link Throwable} which is about to be handled
     * @return the {@link CrashPolicy} to handle this Exception
     */
    CrashPolicy resolvePolicy(Throwable e);

    /**
     * resolvePolicy must not return null, because LogManager.handlePolicy switches on its result.
     * Simple and Forbidden end normal exception logging there, and Allow lets it continue.
     */
    enum CrashPolicy {
        /**
         * Only the message is logged at error level, without the exception.
         */
        Forbidden,
        /**
         * Only the message and the exception's simple class name are logged, omitting the full callstack
         */
        Simple,
        /**
         * The given exception is handled and logged as normal
         */
        Allow
    }
}
