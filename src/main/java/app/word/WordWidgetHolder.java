/*
 * Declares an empty final class that has no fields or methods.
 */
package app.word;

public final class WordWidgetHolder {
}
