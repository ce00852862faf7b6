/*
 * Empty interface with no members; only its type is usable.
 */
package app.zoom;

public interface Observer2 {
}
