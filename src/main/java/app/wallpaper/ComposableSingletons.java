/*
 * Holds one composable lambda wrapping WallpaperDetailImageLambda, created once at class load with
 * a fixed key and not tracked.
 */
package app.wallpaper;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-1326279281, false, WallpaperDetailImageLambda.INSTANCE);
}
