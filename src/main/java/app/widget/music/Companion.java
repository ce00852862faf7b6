/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package app.widget.music;

public final class Companion {
}
