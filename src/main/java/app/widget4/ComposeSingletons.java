/*
 * Holds one composable lambda, created once when the class loads, that wraps the block from
 * BitmapLambda.
 */
package app.widget4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSingletons {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1381701555, false, BitmapLambda.INSTANCE.getInstance());
}
