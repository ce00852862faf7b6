/*
 * Marks a type as a Kotlin function without declaring any invoke method.
 */
package app.function;

import kotlin.Function;

public interface Marker extends Function {
}
