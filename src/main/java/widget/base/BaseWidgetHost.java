/*
 * Abstract base adding no members to BaseWidgetProvider; subclasses supply all behaviour.
 */
package widget.base;

import app.widget9.BaseWidgetProvider;

public abstract class BaseWidgetHost extends BaseWidgetProvider {
}
