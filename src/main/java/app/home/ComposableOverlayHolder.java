/*
 * Holds one Compose lambda that wraps the square-fragment status-bar spacer content under a fixed
 * key, created once at class load.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableOverlayHolder {
    public static final ComposableLambda overlay = ComposableLambdaKt.composableLambdaInstance(-47503694, false, SquareFragmentStatusBarSpacerKt.getSquareFragmentStatusBarSpacer());
}
