/*
 * Kotlin function type whose invoke takes two Objects and returns an Object.
 */
package app.function;

import kotlin.Function;

public interface Function2 extends Function {
    Object invoke(Object p1, Object p2);
}
