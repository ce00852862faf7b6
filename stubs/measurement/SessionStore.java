// Stand-in for Firebase Analytics (measurement internals, not served): one of the upload service's
// components, created and initialized when the service is set up (RunnableTask kind 19).
package measurement;

public final class SessionStore extends UploadComponent {
    public SessionStore(MeasurementService service) {
        super(service);
    }
}
