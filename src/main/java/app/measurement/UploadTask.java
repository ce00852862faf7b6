/*
 * Applies a consent change when run: it stores the new settings, updates the logger's timestamp,
 * and dispatches the consent with the stored source, timestamp and changed flag. When a
 * configuration flag is on, it also hands the old and new settings to onConsentChanged. Every
 * input comes from the constructor, so the task can be queued and run later.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzpi;

public final class UploadTask implements Runnable {
    public final EventLogger eventLogger;
    public final ConsentSettings consentSettings;
    public final long timestamp;
    public final int source;
    public final long consentTimestamp;
    public final boolean changed;
    public final ConsentSettings previousConsentSettings;

    public UploadTask(EventLogger eventLogger, ConsentSettings consentSettings, long timestamp, int source, long consentTimestamp, boolean changed, ConsentSettings previousConsentSettings) {
        this.eventLogger = eventLogger;
        this.consentSettings = consentSettings;
        this.timestamp = timestamp;
        this.source = source;
        this.consentTimestamp = consentTimestamp;
        this.changed = changed;
        this.previousConsentSettings = previousConsentSettings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventLogger eventLogger = this.eventLogger;
        ConsentSettings consentSettings = this.consentSettings;
        eventLogger.applyConsent(consentSettings);
        eventLogger.updateTimestamp(this.timestamp, false);
        // The fifth argument is always true here, whatever was passed to the constructor.
        EventLogger.dispatchConsent(this.eventLogger, this.consentSettings, this.source, this.consentTimestamp, true, this.changed);
        zzpi.zzc();
        // onConsentChanged needs the settings from before the change, which is why the constructor
        // keeps previousConsentSettings.
        if (((MeasurementContext) eventLogger.context).config.isEnabled(null, MeasurementFlags.enableSessionStitchingTokenClientDev)) {
            EventLogger.onConsentChanged(eventLogger, consentSettings, this.previousConsentSettings);
        }
    }
}
