/*
 * An abstract subclass of BaseWidgetProvider that adds no members of its own.
 */
package album;

import app.widget9.BaseWidgetProvider;

public abstract class AlbumWidgetBase extends BaseWidgetProvider {
}
