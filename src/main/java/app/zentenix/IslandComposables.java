/*
 * Keeps one statically created, untracked Compose lambda under a fixed key, whose body is the
 * ZenteNixTypeSwitchLambda singleton.
 */
package app.zentenix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IslandComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-534529218, false, ZenteNixTypeSwitchLambda.INSTANCE);
}
