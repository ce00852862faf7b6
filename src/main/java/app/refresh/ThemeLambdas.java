/*
 * Creates one composable lambda at class load from SwipeIndicatorLambda.INSTANCE.getInstance() and
 * shares it through a static field.
 */
package app.refresh;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeLambdas {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1555165631, false, SwipeIndicatorLambda.INSTANCE.getInstance());
}
