/*
 * Wraps each ToolbarComposables stage in an untracked ComposableLambda under the key that stage
 * traces with, giving callers one shared instance per body.
 */
package app.compose.host;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarSingletons {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1159829737, false, ToolbarComposables.LAMBDA1);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-577209480, false, ToolbarComposables.LAMBDA2);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1778841684, false, ToolbarComposables.LAMBDA3);
}
