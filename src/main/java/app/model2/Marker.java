/*
 * Declares no members, so implementing it adds no behavior.
 */
package app.model2;

public interface Marker {
}
