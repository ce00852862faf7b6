/*
 * Creates one composable lambda wrapping ChargingSettingItemLambda.INSTANCE at class load, and
 * getContent returns that same instance to every caller.
 */
package app.charging.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(64122805, false, ChargingSettingItemLambda.INSTANCE);

    public static ComposableLambda getContent() {
        return content;
    }
}
