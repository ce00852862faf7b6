package app.function;

import app.lambda.Callback1Int;

/**
 * Declares no methods; only the Callback1Int supertype applies to implementers.
 */
public interface Tag extends Callback1Int {
}
