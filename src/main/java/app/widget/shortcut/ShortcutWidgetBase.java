package app.widget.shortcut;

import app.widget9.BaseWidgetProvider;

/**
 * Abstract subclass of BaseWidgetProvider that adds no members of its own.
 */
public abstract class ShortcutWidgetBase extends BaseWidgetProvider {

}
