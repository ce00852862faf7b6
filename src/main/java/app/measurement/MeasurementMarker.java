/*
 * Empty interface; it declares no methods, so implementing it only tags a type.
 */
package app.measurement;

public interface MeasurementMarker {
}
