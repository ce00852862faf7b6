/*
 * Abstract subclass of BaseWidgetProvider that adds no members or behaviour.
 */
package app.widget.action2;

import app.widget9.BaseWidgetProvider;

public abstract class AbstractStubWidgetB extends BaseWidgetProvider {
}
