/*
 * Holds one Compose lambda that wraps BackgroundComposable.INSTANCE under a fixed key, created
 * once at class load.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableContentHolder {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(951918362, false, BackgroundComposable.INSTANCE);
}
