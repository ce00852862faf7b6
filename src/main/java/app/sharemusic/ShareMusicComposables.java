/*
 * Creates one shared composable lambda when the class loads, wrapping
 * ShareMusicWidgetLambda.INSTANCE under a fixed key with tracking turned off.
 */
package app.sharemusic;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ShareMusicComposables {
    public static final ComposableLambda widgetLambda;

    static {
        widgetLambda = ComposableLambdaKt.composableLambdaInstance(667722789, false, ShareMusicWidgetLambda.INSTANCE);
    }
}
