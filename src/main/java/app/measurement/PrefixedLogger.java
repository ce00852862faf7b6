/*
 * Writes tagged messages to the Android log and queues warnings and errors on the context's worker
 * threads. Each LevelLogger sink binds this logger to one Android level (6 error, 5 warn, 4 info,
 * 3 debug, 2 verbose) plus two boolean flags. logMessage builds text through formatMessage, which
 * calls formatValue per argument, and prints it when the enabled flag is false and the tag is
 * loggable. For level 5 and above it posts a LogTask once the worker threads exist and are
 * initialized. The tag is resolved lazily from the context's app id.
 */
package app.measurement;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class PrefixedLogger extends InitializableComponent2 {
    public final LevelLogger warnSinkWithStack;
    public final LevelLogger infoSink;
    public final LevelLogger warnSinkRedacted;
    public long lastErrorTime = -1;
    public char delimiter = 0;
    /**
     * Null until getTag first fills it under this object's lock.
     */
    public String tag;
    public final LevelLogger errorSink;
    public final LevelLogger errorSinkWithStack;
    public final LevelLogger debugSink;
    public final LevelLogger verboseSink;
    public final LevelLogger warnSink;
    public final LevelLogger errorSinkRedacted;

    /**
     * Nine sinks cover levels 6 to 2; error and warn each get a plain variant and two variants
     * with exactly one of the two flags set.
     */
    public PrefixedLogger(MeasurementContext ctx) {
        super(ctx);
        this.errorSink = new LevelLogger(this, 6, false, false);
        this.errorSinkRedacted = new LevelLogger(this, 6, true, false);
        this.errorSinkWithStack = new LevelLogger(this, 6, false, true);
        this.warnSink = new LevelLogger(this, 5, false, false);
        this.warnSinkRedacted = new LevelLogger(this, 5, true, false);
        this.warnSinkWithStack = new LevelLogger(this, 5, false, true);
        this.infoSink = new LevelLogger(this, 4, false, false);
        this.debugSink = new LevelLogger(this, 3, false, false);
        this.verboseSink = new LevelLogger(this, 2, false, false);
    }

    /**
     * Null stays null, which formatValue renders as empty so formatMessage drops it; any other
     * string is wrapped so formatValue prints it unchanged.
     */
    public static MessageWrapper wrapMessage(String message) {
        if (message == null) {
            return null;
        } else {
            return new MessageWrapper(message);
        }
    }

    @Override
    public final boolean shouldSkipInit() {
        return false;
    }

    public final LevelLogger getVerboseSink() {
        return verboseSink;
    }

    public final LevelLogger getErrorSink() {
        return errorSink;
    }

    public final LevelLogger getWarnSink() {
        return warnSink;
    }

    /**
     * Renders one argument as text; with redactLong set, exact large numbers, exception messages
     * and arbitrary objects are hidden.
     */
    public static String formatValue(Object value, boolean redactLong) {
        if (value == null) {
            return "";
        }
        // Widening Integer lets both integral types share the Long branch below.
        if (value instanceof Integer) {
            value = ((Integer) value).longValue();
        }
        if (value instanceof Long) {
            if (!redactLong) {
                return value.toString();
            }
            long nval = (Long) value;
            // Magnitudes under 100 are printed exactly even when redacting.
            if (Math.abs(nval) < 100) {
                return value.toString();
            }
            // Replace the exact value with its order-of-magnitude range, e.g. 100...999
            String sign = value.toString().charAt(0) == 45 ? "-" : "";
            // Worked example: -4567 gives sign "-" and digits "4567" of length 4, producing
            // "-1000...-9999"; 250 gives "100...999".
            String digits = String.valueOf(Math.abs(nval));
            return sign + Math.round(Math.pow(10, (double) (digits.length() - 1))) + "..." + sign + Math.round(Math.pow(10, (double) digits.length()) - 1);
        }
        if (value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof Throwable) {
            Throwable throwable = (Throwable) value;
            // When redacting, only the exception class name is kept, dropping its message.
            StringBuilder builder = new StringBuilder(redactLong ? throwable.getClass().getName() : throwable.toString());
            // The package of MeasurementContext, cut from its canonical name at the last dot, is
            // the package whose stack frames are searched for.
            String packageName = MeasurementContext.class.getCanonicalName();
            if (TextUtils.isEmpty(packageName)) {
                packageName = "";
            } else {
                int index = packageName.lastIndexOf('.');
                if (index != -1) {
                    packageName = packageName.substring(0, index);
                }
            }

            StackTraceElement[] trace = throwable.getStackTrace();
            int count = trace.length;
            // Appends only the first non-native frame whose class sits directly in that package,
            // then stops; subpackages do not match because the comparison is exact.
            for (int i = 0; i < count; ++i) {
                StackTraceElement el = trace[i];
                if (!el.isNativeMethod()) {
                    String className = el.getClassName();
                    if (className != null) {
                        if (TextUtils.isEmpty(className)) {
                            className = "";
                        } else {
                            int last = className.lastIndexOf('.');
                            if (last != -1) {
                                className = className.substring(0, last);
                            }
                        }
                        if (className.equals(packageName)) {
                            builder.append(": ").append(el);
                            break;
                        }
                    }
                }
            }
            return builder.toString();
        }
        // Wrapped messages always print as given; any other object becomes "-" when redacting,
        // otherwise its toString.
        return value instanceof MessageWrapper ? ((MessageWrapper) value).message : (redactLong ? "-" : value.toString());
    }

    /**
     * Joins the message and up to three arguments, skipping empty parts: message "Failed", first
     * 5, second null and third wrapped "x" give "Failed: 5, x". With an empty message the first
     * shown argument gets no leading separator.
     */
    public static String formatMessage(boolean redactLong, String message, Object first, Object second, Object third) {
        message = message == null ? "" : message;
        String firstText = formatValue(first, redactLong);
        String secondText = formatValue(second, redactLong);
        String thirdText = formatValue(third, redactLong);

        StringBuilder result = new StringBuilder();
        String separator = "";
        if (!TextUtils.isEmpty(message)) {
            result.append(message);
            separator = ": ";
        }

        if (!TextUtils.isEmpty(firstText)) {
            result.append(separator).append(firstText);
            separator = ", ";
        }

        if (!TextUtils.isEmpty(secondText)) {
            result.append(separator).append(secondText);
            separator = ", ";
        }

        if (!TextUtils.isEmpty(thirdText)) {
            result.append(separator).append(thirdText);
        }
        return result.toString();
    }

    /**
     * The lock makes the lazy assignment happen once; the context's appId is used when present,
     * otherwise "FA".
     */
    public final String getTag() {
        synchronized (this) {
            if (tag == null) {
                MeasurementContext ctx = (MeasurementContext) context;
                if (ctx.appId != null) {
                    tag = ctx.appId;
                } else {
                    ((MeasurementContext) ctx.services.context).getClass();
                    tag = "FA";
                }
            }

            Preconditions.checkNotNull(tag);
            return tag;
        }
    }

    /**
     * The two output paths are independent: logcat printing depends on enabled and the tag's
     * loggable level, queueing depends on errorOrWarn and the level.
     */
    public final void logMessage(int level, boolean enabled, boolean errorOrWarn, String message, Object first, Object second, Object third) {
        if (!enabled && Log.isLoggable(this.getTag(), level)) {
            // Local output is never redacted, since formatMessage gets false.
            String formatted = formatMessage(false, message, first, second, third);
            Log.println(level, this.getTag(), formatted);
        }

        // Queued entries require a non-null message; without a scheduler, or before it is
        // initialized, the entry is dropped after an error line to logcat.
        if (!errorOrWarn && level >= 5) {
            Preconditions.checkNotNull(message);
            WorkerThreads workerThreads = ((MeasurementContext) context).workerThreads;
            if (workerThreads == null) {
                Log.println(6, this.getTag(), "Scheduler not set. Not logging error/warn");
            } else if (!workerThreads.initialized) {
                Log.println(6, this.getTag(), "Scheduler not initialized. Not logging error/warn");
            } else {
                int result = level;
                // Levels above 8 are clamped to 8 before queueing, so level 10 is posted as 8.
                if (level >= 9) {
                    result = 8;
                }

                // The raw arguments go to the LogTask, so formatting for the queued entry happens
                // on the worker, not here.
                workerThreads.postToWorker(new LogTask(this, result, message, first, second, third));
            }
        }
    }

}
