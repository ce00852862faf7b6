/*
 * Declares no methods, so implementing it puts no obligations on a class.
 */
package service.updaters;

public interface Marker {
}
