/*
 * Holds one ComposableLambda that wraps SingletonComposableLambda.INSTANCE. It is built once, when
 * the class is initialized, and every reader of composable shares it.
 */
package app.birth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BirthComposableCache {
    public static final ComposableLambda composable;

    static {
        composable = ComposableLambdaKt.composableLambdaInstance(-996968912, false, SingletonComposableLambda.INSTANCE);
    }
}
