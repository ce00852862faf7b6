/*
 * Holds a single untracked ComposableLambda, built once around WheelPickerContentLambda's shared
 * instance and keyed by a fixed integer.
 */
package app.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WheelLambdaHost {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1825586464, false, WheelPickerContentLambda.instance);
}
