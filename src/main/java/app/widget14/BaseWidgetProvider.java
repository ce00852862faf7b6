/*
 * An abstract AppWidgetProvider subclass that adds no members of its own.
 */
package app.widget14;

import android.appwidget.AppWidgetProvider;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
}
