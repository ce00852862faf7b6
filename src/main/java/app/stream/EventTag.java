/*
 * Marker interface with no members; this package's Function1 classes cast their arguments to it.
 */
package app.stream;

public interface EventTag {
}
