package app.function;

import app.lambda.Callback1Int;

public interface ModifierMaterializer extends Callback1Int {
    /**
     * Three-argument callback; all parameters and the result are untyped Objects.
     */
    Object invoke(Object p1, Object p2, Object p3);
}
