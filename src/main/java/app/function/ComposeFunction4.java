/*
 * Kotlin function type whose invoke takes four Objects and returns an Object.
 */
package app.function;

import kotlin.Function;

public interface ComposeFunction4 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
