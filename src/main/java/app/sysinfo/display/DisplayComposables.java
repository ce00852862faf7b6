/*
 * Holds one shared composable lambda instance, built at class load, that wraps the display info
 * box content under a fixed key.
 */
package app.sysinfo.display;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DisplayComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1192936791, false, DisplayInfoBoxLambda.instance);
}
