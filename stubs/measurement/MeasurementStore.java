// Stand-in for Firebase Analytics (measurement internals, not served): the upload service's store.
// prepare() runs once the service is set up, on its worker thread.
package measurement;

public final class MeasurementStore extends UploadComponent {
    public boolean prepared;

    public MeasurementStore(MeasurementService service) {
        super(service);
    }

    public void prepare() {
        service.scheduler().checkOnWorkerThread();
        MeasurementService.checkInitialized(this);
        prepared = true;
    }
}
