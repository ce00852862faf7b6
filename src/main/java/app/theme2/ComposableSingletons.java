/*
 * Holds one untracked composable lambda instance wrapping AccountHolder.content, created once when
 * the class loads.
 */
package app.theme2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(947002610, false, AccountHolder.content);
}
