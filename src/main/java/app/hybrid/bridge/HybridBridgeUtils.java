/*
 * Declares a final class whose body contains no members at all.
 */
package app.hybrid.bridge;

public final class HybridBridgeUtils {
}
