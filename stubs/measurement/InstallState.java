// Stand-in for Firebase Analytics (measurement internals, not served): the install's state, here the
// first-open time (0 until it is first written).
package measurement;

import java.util.concurrent.atomic.AtomicLong;

public final class InstallState extends UploadComponent {
    public final AtomicLong firstOpenTime = new AtomicLong();

    public InstallState(MeasurementService service) {
        super(service);
    }
}
