/*
 * Creates a ComposableLambda once, at class load, under a fixed key, wrapping
 * MainTabFragment.INSTANCE with tracking off.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
    public static final ComposableLambda composableLambda = 
        ComposableLambdaKt.composableLambdaInstance(-738566484, false, MainTabFragment.INSTANCE);
}
