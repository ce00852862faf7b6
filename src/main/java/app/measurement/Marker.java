/*
 * Declares an empty interface with no methods or constants.
 */
package app.measurement;

public interface Marker
{
}
