/*
 * Keeps one untracked ComposableLambda, created once at class load, that wraps the shared
 * DividerSpacerLambda body under a fixed key.
 */
package app.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WheelLambdaHost2 {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(627864982, false, DividerSpacerLambda.INSTANCE);
}
