/*
 * Kotlin function type whose invoke takes one Object and returns an Object.
 */
package app.function;

import kotlin.Function;

public interface Callback1 extends Function {
    Object invoke(Object p1);
}
