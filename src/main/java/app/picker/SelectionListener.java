package app.picker;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface SelectionListener {
}
