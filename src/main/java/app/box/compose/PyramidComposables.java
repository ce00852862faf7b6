/*
 * Holds one shared composable lambda, built once at class load under a fixed key and untracked,
 * wrapping PyramidSettingLambda.instance.
 */
package app.box.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PyramidComposables {
    public static final ComposableLambda pyramidLambda = ComposableLambdaKt.composableLambdaInstance(-2006661160, false, PyramidSettingLambda.instance);
}
