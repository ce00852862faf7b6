package app.function;

import app.lambda.Callback1Int;

public interface Function6 extends Callback1Int {
    /**
     * Six-argument callback; all parameters and the result are untyped Objects.
     */
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
