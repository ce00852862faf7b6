/*
 * Holds two composable lambdas that are built once at class load. Each wraps a singleton body
 * under a fixed key with tracking off, so every caller reuses the same instance.
 */
package app.actions.lambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * ComposableSingletons class for composable lambda expressions.
 */
public abstract class ComposableSingletons {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1530639067, false, FontWeightSamples.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-135006228, false, ComposableSingletonBox.INSTANCE);
}
