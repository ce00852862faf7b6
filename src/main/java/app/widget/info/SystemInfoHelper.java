/*
 * An empty final class with no fields or methods.
 */
package app.widget.info;

public final class SystemInfoHelper {
}
