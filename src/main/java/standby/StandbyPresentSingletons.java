/*
 * Holds one shared, untracked composable lambda that draws EmptyStandby through
 * ComposableSingletons kind 1.
 */
package standby;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StandbyPresentSingletons {

    public static final ComposableLambda presentLambda = ComposableLambdaKt.composableLambdaInstance(-64386077, false,
            ComposableSingletons.secondInstance);
}
