/*
 * Holds a composable lambda wrapping SpacerItemComposable.INSTANCE under a fixed key, created once
 * at class load.
 */
package countdown.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CountDownComposablesB {
    public static final ComposableLambda countDownLambdaB = ComposableLambdaKt.composableLambdaInstance(2133506246, false, SpacerItemComposable.INSTANCE);
}
