package app.videotrim;

/**
 * Declares no members; it serves only as a type.
 */
public interface RangeListener {
}
