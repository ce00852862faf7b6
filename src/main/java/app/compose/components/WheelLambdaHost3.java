/*
 * Three untracked ComposableLambda singletons wrap the WheelLambdas bodies: lambda1 runs
 * wheelAnimated, lambda2 runs wheel and lambda3 only traces. Each key matches the one its body
 * passes to traceEventStart.
 */
package app.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WheelLambdaHost3 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1763410118, false, WheelLambdas.lambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(708168552, false, WheelLambdas.lambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(879043360, false, WheelLambdas.lambda3);
}
