// Stand-in for Firebase Analytics (measurement internals, not served): the measurement host's clock.
package app.measurement;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class MeasurementHost {
    public final Clock clock;

    public MeasurementHost() {
        this(DefaultClock.getInstance());
    }

    public MeasurementHost(Clock clock) {
        this.clock = clock;
    }
}
