package app.function;

import app.lambda.Callback1Int;

/**
 * Declares no methods; implementing it adds only the type to a class.
 */
public interface Marker extends Callback1Int {
}
