package app.function;

import app.lambda.Callback1Int;

public interface ComposeFunction4 extends Callback1Int {
    /**
     * Four-argument callback; all parameters and the result are untyped Objects.
     */
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
