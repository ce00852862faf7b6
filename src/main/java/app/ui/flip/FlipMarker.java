package app.ui.flip;

/**
 * A marker type with no members.
 */
public interface FlipMarker {}
