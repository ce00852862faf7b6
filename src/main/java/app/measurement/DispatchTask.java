/*
 * Runs one of four package operations on the receiver's ContextHolder for the app described by the
 * stored info object; the action code given at construction chooses the operation.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzq;

public final class DispatchTask implements Runnable {
    public final int action;
    public final PurchaseReceiver receiver;
    public final zzq appInfo;

    public DispatchTask(PurchaseReceiver purchaseReceiver, zzq appInfo, int i) {
        this.action = i;
        this.receiver = purchaseReceiver;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ContextHolder contextHolder = this.receiver.contextHolder;
                contextHolder.assertInitialized();
                contextHolder.addPackage(this.appInfo);
                return;
            // Must run on the worker thread, or assertWorkerThread throws. checkNotEmpty throws
            // IllegalArgumentException if the package string is null or empty, so
            // processAppPackage never gets one.
            case 1:
                ContextHolder contextHolder2 = this.receiver.contextHolder;
                contextHolder2.assertInitialized();
                contextHolder2.scheduler().assertWorkerThread();
                contextHolder2.ensureMeasurementEnabled();
                zzq requestInfo = this.appInfo;
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(requestInfo.OooO0oO);
                contextHolder2.processAppPackage(requestInfo);
                return;
            case 2:
                ContextHolder contextHolder3 = this.receiver.contextHolder;
                contextHolder3.assertInitialized();
                contextHolder3.scheduler().assertWorkerThread();
                contextHolder3.ensureMeasurementEnabled();
                zzq consentInfo = this.appInfo;
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(consentInfo.OooO0oO);
                // The new consent is parsed from the info object, and the stored consent is read
                // before storeConsent replaces it, because the comparison below needs the old
                // value.
                ConsentSettings consent = ConsentSettings.parse(consentInfo.OooOoo0);
                String str = consentInfo.OooO0oO;
                ConsentSettings previousConsent = contextHolder3.getConsent(str);
                contextHolder3.getLogger().verboseSink.logArgs("Setting consent, package, consent", str, consent);
                contextHolder3.storeConsent(str, consent);
                // Only the consent types present in the new settings are compared; if none of them
                // differ, the package is not re-added.
                if (consent.hasChangedFrom(previousConsent, (ConsentType[]) consent.statuses.keySet().toArray(new ConsentType[0]))) {
                    contextHolder3.addPackage(consentInfo);
                    return;
                }
                return;
            case 3:
            // Any action other than 0, 1 or 2 removes the package.
            default:
                ContextHolder contextHolder4 = this.receiver.contextHolder;
                contextHolder4.assertInitialized();
                contextHolder4.removePackage(this.appInfo);
                return;
        }
    }
}
