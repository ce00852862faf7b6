/*
 * Holds a composable lambda, created once at class load, that wraps CountDownScreen.INSTANCE under
 * a fixed key.
 */
package countdown.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CountDownComposablesA {
    public static final ComposableLambda countDownLambdaA =
            ComposableLambdaKt.composableLambdaInstance(
                    1098619433, false,
                    CountDownScreen.INSTANCE);
}
