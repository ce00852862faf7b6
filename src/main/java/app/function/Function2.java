package app.function;

import app.lambda.Callback1Int;

public interface Function2 extends Callback1Int {
    /**
     * Two-argument callback; both parameters and the result are untyped Objects.
     */
    Object invoke(Object p1, Object p2);
}
