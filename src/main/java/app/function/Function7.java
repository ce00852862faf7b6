/*
 * Kotlin function type whose invoke takes seven Objects and returns an Object.
 */
package app.function;

import kotlin.Function;

public interface Function7 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}
