/*
 * Declares an empty final class with no members or behavior.
 */
package app.widget.miui;

public final class MiuiShortcutHelper {
}
