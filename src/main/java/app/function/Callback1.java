package app.function;

import app.lambda.Callback1Int;

/**
 * One-argument callback; the parameter and the result are untyped Objects.
 */
public interface Callback1 extends Callback1Int {
    Object invoke(Object p1);
}
