/*
 * Declares an empty final class with no fields or methods.
 */
package app.explore.ui;

public final class MusicEvent {
}
