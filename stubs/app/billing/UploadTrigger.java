// Stand-in for Firebase Analytics (measurement internals, not served): what starts the upload
// service's uploads; RunnableTask(trigger, flag) runs kind 17, which calls the service's startUploads.
package app.billing;

import measurement.MeasurementService;

public final class UploadTrigger {
    public final MeasurementService service;

    public UploadTrigger(MeasurementService service) {
        this.service = service;
    }
}
