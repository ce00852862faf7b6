/*
 * Holds one shared composable lambda instance for the battery info content, created once at class
 * load under a fixed key.
 */
package ui.sysinfo.overview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ItemComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1404824274, false, BatteryInfoContentKt.getBatteryInfoContent());
}
