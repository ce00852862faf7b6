/*
 * Holds one shared, untracked composable lambda that draws the main tab screen through
 * ComposableSingletons kind 0.
 */
package standby;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StandbyMainTabSingletons {

    public static final ComposableLambda mainTabLambda = ComposableLambdaKt.composableLambdaInstance(-1521017185, false,
            ComposableSingletons.firstInstance);
}
