package app.markers;

/**
 * Empty marker interface.
 */
public interface Marker {
}
