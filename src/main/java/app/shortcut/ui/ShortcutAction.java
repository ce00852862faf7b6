/*
 * Empty abstract base type for the widget appearance action constants.
 */
package app.shortcut.ui;

public abstract class ShortcutAction {
}
