/*
 * Keeps one shared, untracked composable lambda, built once with a fixed group key around the
 * bitmap preview function.
 */
package app.drink;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-2125397292, false, BitmapPreviewLambda.INSTANCE.getInstance());
}
