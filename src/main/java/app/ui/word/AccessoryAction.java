/*
 * Holds one composable lambda, created once when the class loads, whose body is
 * AccessoryActionContent's single instance.
 */
package app.ui.word;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccessoryAction {

    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(947693723, false, AccessoryActionContent.INSTANCE);
}
