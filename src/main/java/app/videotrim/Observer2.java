/*
 * Declares no methods; implementing it only tags a type.
 */
package app.videotrim;

public interface Observer2 {
}
