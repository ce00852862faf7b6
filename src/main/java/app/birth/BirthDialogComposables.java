/*
 * Holds one ComposableLambda that wraps BirthPreviewBitmapLambda.INSTANCE. It is created when the
 * class is initialized and shared by every reader of composable.
 */
package app.birth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BirthDialogComposables {
    public static final ComposableLambda composable;

    static {
        composable = ComposableLambdaKt.composableLambdaInstance(-391183095, false, BirthPreviewBitmapLambda.INSTANCE);
    }
}
