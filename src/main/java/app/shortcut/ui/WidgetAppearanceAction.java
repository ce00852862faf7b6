/*
 * Three stateless singletons, told apart only by identity, naming the appearance choices given to
 * setApp.
 */
package app.shortcut.ui;

public final class WidgetAppearanceAction extends ShortcutAction {
    public static final WidgetAppearanceAction DEFAULT = new WidgetAppearanceAction();
    public static final WidgetAppearanceAction CUSTOM = new WidgetAppearanceAction();
    public static final WidgetAppearanceAction RESET = new WidgetAppearanceAction();
}
