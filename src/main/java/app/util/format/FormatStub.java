/*
 * Declares another empty final class that holds no state or behavior.
 */
package app.util.format;

public final class FormatStub {
}
