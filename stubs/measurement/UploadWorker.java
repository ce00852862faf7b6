// Stand-in for Firebase Analytics (measurement internals, not served): the upload service's worker
// component, created with its kind and initialized when the service is set up (RunnableTask kind 19).
package measurement;

public final class UploadWorker extends UploadComponent {
    public final int kind;

    public UploadWorker(MeasurementService service, int kind) {
        super(service);
        this.kind = kind;
    }
}
