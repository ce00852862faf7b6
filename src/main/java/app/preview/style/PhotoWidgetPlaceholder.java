/*
 * Empty final class that declares no fields, methods or constructors.
 */
package app.preview.style;

public final class PhotoWidgetPlaceholder {}
