/*
 * Kotlin function type whose invoke takes three Objects and returns an Object.
 */
package app.function;

import kotlin.Function;

public interface ModifierMaterializer extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
