/*
 * Runs one of two deferred actions chosen by kind. Kind 0 builds a log record for a PrefixedLogger
 * and keeps a random sample of those records in app preferences. Kind 1 forwards a message, code,
 * IOException, byte payload and map to a DiagnosticsSink. Both constructors fill the same generic
 * fields, so callback, error, payload and context hold different types per kind, and run casts
 * them back.
 */
package app.measurement;

import app.ui.helpers.UiHelpersKt;
import util.ProcessUtils;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.util.Map;

public final class LogTask implements Runnable {
    /**
     * Is 0 from the logger constructor and 1 from the sink constructor; any value other than 0
     * takes the sink branch in run.
     */
    public final int kind;
    public final Object callback;
    public final int code;
    public final Object error;
    public final Object payload;
    public final String message;
    /**
     * Holds a PrefixedLogger for kind 0 or the Map for kind 1, and run casts it by kind, so the
     * constructor pairing must stay as it is.
     */
    public final Object context;

    public LogTask(PrefixedLogger logger, int code, String message, Object arg1, Object arg2, Object arg3) {
        this.kind = 0;
        this.context = logger;
        this.code = code;
        this.message = message;
        this.callback = arg1;
        this.error = arg2;
        this.payload = arg3;
    }

    public LogTask(String message, DiagnosticsSink diagnosticsSink, int code, IOException error, byte[] payload, Map map) {
        this.kind = 1;
        // Fails at construction rather than at run time if the sink is null.
        Preconditions.checkNotNull(diagnosticsSink);
        this.callback = diagnosticsSink;
        this.code = code;
        this.error = error;
        this.payload = payload;
        this.message = message;
        this.context = map;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppPreferences appPreferences = ((MeasurementContext) ((PrefixedLogger) this.context).measurementContext).appPreferences;
                MeasurementContext.requireInitialized(appPreferences);
                // When the persisted preferences are not initialized, nothing is stored and only
                // an error-priority logcat line is printed in the else branch.
                if (appPreferences.initialized) {
                    PrefixedLogger prefixedLogger = (PrefixedLogger) this.context;
                    // A delimiter of 0 means unset, so it is computed once per logger: 'C' in the
                    // app's main process and 'c' in any other.
                    if (prefixedLogger.delimiter == 0) {
                        AppPackageHolder appPackageHolder = ((MeasurementContext) prefixedLogger.measurementContext).packageHolder;
                        if (appPackageHolder.isMainProcess == null) {
                            // Double-checked locking, so concurrent tasks resolve the holder's
                            // isMainProcess only once.
                            synchronized (appPackageHolder) {
                                if (appPackageHolder.isMainProcess == null) {
                                    ApplicationInfo applicationInfo = ((MeasurementContext) appPackageHolder.measurementContext).appContext.getApplicationInfo();
                                    String currentProcess = ProcessUtils.getCurrentProcessName();
                                    if (applicationInfo != null) {
                                        String processName = applicationInfo.processName;
                                        // Main process means the current process name equals
                                        // ApplicationInfo.processName; a null processName gives
                                        // false.
                                        appPackageHolder.isMainProcess = Boolean.valueOf(processName != null && processName.equals(currentProcess));
                                    }
                                    // Still null only when getApplicationInfo returned null; the
                                    // holder then assumes the main process and reports a setup
                                    // error.
                                    if (appPackageHolder.isMainProcess == null) {
                                        appPackageHolder.isMainProcess = Boolean.TRUE;
                                        PrefixedLogger setupLogger = ((MeasurementContext) appPackageHolder.measurementContext).logger;
                                        MeasurementContext.reportSetupError(setupLogger);
                                        setupLogger.errorSink.logMessage("My process not in the list of running processes");
                                    }
                                }
                            }
                        }
                        if (appPackageHolder.isMainProcess.booleanValue()) {
                            PrefixedLogger currentLogger = (PrefixedLogger) this.context;
                            ((MeasurementContext) currentLogger.measurementContext).getClass();
                            currentLogger.delimiter = 'C';
                        } else {
                            PrefixedLogger currentLogger = (PrefixedLogger) this.context;
                            ((MeasurementContext) currentLogger.measurementContext).getClass();
                            currentLogger.delimiter = 'c';
                        }
                    }
                    PrefixedLogger currentLogger = (PrefixedLogger) this.context;
                    // A negative lastErrorTime makes the holder refresh once, then gets a fixed
                    // value so later tasks skip this step.
                    if (currentLogger.lastErrorTime < 0) {
                        ((MeasurementContext) currentLogger.measurementContext).packageHolder.refresh();
                        currentLogger.lastErrorTime = 68000L;
                    }
                    // Takes the character at index code of the table, so a code outside 0 to 8
                    // throws StringIndexOutOfBoundsException.
                    char levelChar = "01VDIWEA?".charAt(this.code);
                    PrefixedLogger formatLogger = (PrefixedLogger) this.context;
                    char delimiter = formatLogger.delimiter;
                    long errorTime = formatLogger.lastErrorTime;
                    String formattedMessage = PrefixedLogger.formatMessage(true, this.message, this.callback, this.error, this.payload);
                    // The record is "2", the level character, the delimiter and lastErrorTime,
                    // followed by ":" and the formatted message joined through appendTwoStrings.
                    String record = UiHelpersKt.appendTwoStrings(new StringBuilder("2").append(levelChar).append(delimiter).append(errorTime), ":", formattedMessage);
                    if (record.length() > 1024) {
                        record = this.message.substring(0, Math.min(1024, this.message.length()));
                    }
                    PlaybackTracker playbackTracker = (PlaybackTracker) appPreferences.tracker;
                    if (playbackTracker != null) {
                        String valueKey = (String) playbackTracker.getQueueItems();
                        String countKey = (String) playbackTracker.getQueueTimes();
                        AppPreferences owner = (AppPreferences) playbackTracker.getOwner();
                        owner.ensureLoaded();
                        // When the long under the tracker's current name is missing or 0, the
                        // tracker clears its counters before the count is read below.
                        if (((AppPreferences) playbackTracker.getOwner()).getPreferences().getLong((String) playbackTracker.getCurrentName(), 0L) == 0L) {
                            playbackTracker.clearStoredCounters();
                        }
                        if (record == null) {
                            record = "";
                        }
                        long count = owner.getPreferences().getLong(countKey, 0L);
                        // The first record after a missing or non-positive count is stored
                        // unconditionally, and the count starts at 1.
                        if (count <= 0) {
                            SharedPreferences.Editor editor = owner.getPreferences().edit();
                            editor.putString(valueKey, record);
                            editor.putLong(countKey, 1L);
                            editor.apply();
                        } else {
                            EventHelper eventHelper = ((MeasurementContext) owner.measurementContext).eventHelper;
                            MeasurementContext.requireInitialized(eventHelper);
                            long nextLong = eventHelper.getRandom().nextLong();
                            // With count 3, newCount is 4, so the masked random value must fall
                            // below Long.MAX_VALUE / 4, and the new record replaces the stored one
                            // about a quarter of the time.
                            long newCount = count + 1;
                            SharedPreferences.Editor editor = owner.getPreferences().edit();
                            // Replace the stored entry with probability 1/newCount so every entry is equally likely to be kept
                            if ((Long.MAX_VALUE & nextLong) < Long.MAX_VALUE / newCount) {
                                editor.putString(valueKey, record);
                            }
                            // The count rises on every record, whether stored or not, so it equals
                            // the number of records seen since it was set to 1.
                            editor.putLong(countKey, newCount);
                            editor.apply();
                        }
                    }
                } else {
                    Log.println(6, ((PrefixedLogger) this.context).getTag(), "Persisted config not initialized. Not logging error/warn");
                }
                return;
            // Kind 1 hands every field to the sink in one call, casting error to Throwable and
            // context to Map.
            default:
                ((DiagnosticsSink) this.callback).onEvent(this.message, this.code, (Throwable) this.error, (byte[]) this.payload, (Map) this.context);
                return;
        }
    }
}
