// Stand-in for Firebase Analytics (measurement internals, not served): the base of the upload
// service's components. Creating one counts it as expected, initialize() counts it as initialized,
// so the service can check that every component it created was set up.
package measurement;

public abstract class UploadComponent {
    public final MeasurementService service;
    private boolean initialized;

    protected UploadComponent(MeasurementService service) {
        this.service = service;
        service.componentsExpected++;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        service.componentsInitialized++;
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }
}
