/*
 * A Runnable that, when run, asks the service's JobHandler whether zzc accepts startId. Only if it
 * does, the runner logs completion and hands the stored intent to handleIntent.
 */
package app.measurement;

import android.app.Service;
import android.content.Intent;

import app.misc.CallbackHandler;

public final class WakefulIntentRunner implements Runnable {
    public final CallbackHandler service;
    public final int startId;
    public final PrefixedLogger host;
    public final Intent intent;

    public WakefulIntentRunner(CallbackHandler callbackHandler, int i, PrefixedLogger prefixedLogger, Intent intent) {
        this.service = callbackHandler;
        this.startId = i;
        this.host = prefixedLogger;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackHandler callbackHandler = this.service;
        // The target must be both a Service and a JobHandler, or the cast throws
        // ClassCastException.
        JobHandler jobHandler = (JobHandler) ((Service) callbackHandler.target);
        int i = this.startId;
        // When zzc returns false, nothing is logged and the intent is not handled.
        if (jobHandler.zzc(i)) {
            this.host.verboseSink.logValue(i, "Local AppMeasurementService processed last upload request. StartId");
            // This message goes to a logger obtained from createServiceHelper, not to the stored
            // host logger used just above.
            callbackHandler.createServiceHelper().verboseSink.log("Completed wakeful intent.");
            jobHandler.handleIntent(this.intent);
        }
    }
}
