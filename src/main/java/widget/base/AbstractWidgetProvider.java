package widget.base;

import widget.BaseWidgetProvider;

/**
 * Marker base with no members; subclasses take all behaviour from BaseWidgetProvider.
 */
public abstract class AbstractWidgetProvider extends BaseWidgetProvider {
}
