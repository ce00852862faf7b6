/*
 * Declares an empty final class that has no fields or methods.
 */
package weather;

public final class WeatherWidgetHolder {
}
