/*
 * Holds one shared ComposableLambda, created once at class load around
 * RenleVelImageLambda.INSTANCE with tracking turned off.
 */
package app.renlevel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RenleVelSettingLambdas {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1522515189, false, RenleVelImageLambda.INSTANCE);
}
