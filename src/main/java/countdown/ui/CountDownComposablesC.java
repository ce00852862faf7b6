/*
 * Holds a composable lambda, created once at class load, that wraps
 * CountDownBitmapComposable.INSTANCE under a fixed key.
 */
package countdown.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CountDownComposablesC {
    public static final ComposableLambda countDownLambdaC =
            ComposableLambdaKt.composableLambdaInstance(
                    130581847, false,
                    CountDownBitmapComposable.INSTANCE);
}
