/*
 * Builds two ComposableLambda instances once, in the static initializer, around the
 * HeadsetComposableSingleton and HeadsetLabelComposable singletons, each under a fixed key. Only
 * shownLambda has a getter.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda shownLambda;
    public static final ComposableLambda headsetLambda;

    public static ComposableLambda getShownLambda() {
        return shownLambda;
    }

    static {
        shownLambda = ComposableLambdaKt.composableLambdaInstance(1763079977, false, HeadsetComposableSingleton.instance);
        headsetLambda = ComposableLambdaKt.composableLambdaInstance(1658021208, false, HeadsetLabelComposable.instance);
    }
}
