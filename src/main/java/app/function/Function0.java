package app.function;

import app.lambda.Callback1Int;

/**
 * Zero-argument callback; invoke returns an untyped Object result.
 */
public interface Function0 extends Callback1Int {
    Object invoke();
}
