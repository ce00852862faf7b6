/*
 * Exposes a width and a height as ints, for callers that need a size.
 */
package weather;

public interface WidgetSizeProvider {
    int getHeight();

    int getWidth();
}
