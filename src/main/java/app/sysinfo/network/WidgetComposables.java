/*
 * Holds one shared composable lambda instance for the network info box, built once at class load
 * under a fixed key.
 */
package app.sysinfo.network;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WidgetComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(400508989, false, NetworkInfoBoxLambda.INSTANCE);
}
