// Stand-in for Firebase Analytics (measurement internals, not served): the upload service's
// scheduler, created when the service is set up (RunnableTask kind 19).
package measurement;

public final class UploadScheduler {
    public final MeasurementService service;

    public UploadScheduler(MeasurementService service) {
        this.service = service;
    }
}
