/*
 * Abstract MeasurementService base that adds no members; subclasses implement every method.
 */
package signin.binder;

import app.measurement.MeasurementService;

public abstract class SessionBinderBase implements MeasurementService {
}
