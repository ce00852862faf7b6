/*
 * Abstract subclass of BaseWidgetProvider that declares no fields or methods of its own.
 */
package app.widget.moviecalendar;

import app.widget9.BaseWidgetProvider;

public abstract class BaseMovieCalendarWidget extends BaseWidgetProvider {
}
