/*
 * Wraps the three ObreNia bodies in untracked ComposableLambdas. lambda2 and lambda3 reuse the
 * keys their ObreNiaLambda stages trace with, and lambda1 wraps ObreNiaScreenLambda.
 */
package obrenia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ObreNiaSingletons {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1084101928, false, ObreNiaScreenLambda.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(744830620, false, ObreNiaLambda.LAMBDA2);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1631109596, false, ObreNiaLambda.LAMBDA3);
}
