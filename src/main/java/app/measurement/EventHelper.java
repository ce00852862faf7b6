// Written from its callers: Firebase Analytics' measurement internals (not served): the runtime's event helper;
// the error log samples its stored records with its random source.
package app.measurement;

import java.security.SecureRandom;
import java.util.Random;

public final class EventHelper {
    public final Object measurementContext;
    private Random random;

    public EventHelper(MeasurementContext measurementContext) {
        this.measurementContext = measurementContext;
    }

    public synchronized Random getRandom() {
        if (random == null) {
            random = new SecureRandom();
        }
        return random;
    }
}
