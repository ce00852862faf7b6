package app.measurement;

/**
 * Binds a fixed level and two flags to a PrefixedLogger so callers pass only a message and up to
 * three arguments. Unused argument slots are sent as null, and all four methods forward to the
 * same logMessage call.
 */
public final class LevelLogger {
    public final PrefixedLogger logger;
    public final int level;
    public final boolean isLoggable;
    public final boolean isUserVisible;

    public LevelLogger(PrefixedLogger prefixedLogger, int level, boolean isLoggable, boolean isUserVisible) {
        this.logger = prefixedLogger;
        this.level = level;
        this.isLoggable = isLoggable;
        this.isUserVisible = isUserVisible;
    }

    public final void logMessage(String message) {
        this.logger.logMessage(this.level, this.isLoggable, this.isUserVisible, message, null, null, null);
    }

    public final void logWithObject(Object arg, String message) {
        this.logger.logMessage(this.level, this.isLoggable, this.isUserVisible, message, arg, null, null);
    }

    public final void logWithTwoObjects(String message, Object arg1, Object arg2) {
        this.logger.logMessage(this.level, this.isLoggable, this.isUserVisible, message, arg1, arg2, null);
    }

    public final void logWithThreeObjects(String message, Object arg1, Object arg2, Object arg3) {
        this.logger.logMessage(this.level, this.isLoggable, this.isUserVisible, message, arg1, arg2, arg3);
    }

    /** logMessage under the name the worker threads and their tasks call it by. */
    public final void log(String message) {
        logMessage(message);
    }

    /** logWithObject under the name the worker threads and their tasks call it by. */
    public final void logDetail(Object arg, String message) {
        logWithObject(arg, message);
    }

    /** logWithObject for a caught exception (the app instance id lookup). */
    public final void logWithCause(Throwable cause, String message) {
        logWithObject(cause, message);
    }
}
