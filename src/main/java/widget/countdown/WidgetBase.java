/*
 * Abstract subclass of BaseWidgetProvider that declares no members of its own.
 */
package widget.countdown;

import app.widget9.BaseWidgetProvider;

public abstract class WidgetBase extends BaseWidgetProvider {

}
