/*
 * Holds one composable lambda, created at class load, that wraps the preview lambda singleton for
 * reuse.
 */
package app.shortcut.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ShortcutComposables {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-97335418, false, ShortcutPreviewLambda.INSTANCE);
}
