/*
 * Abstract, empty subclass of BaseWidgetProvider; it adds no members or behaviour.
 */
package app.allaria.fetch;

import app.widget9.BaseWidgetProvider;

public abstract class AbstractWidgetAction extends BaseWidgetProvider {}
