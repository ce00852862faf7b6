/*
 * Holds one ComposableLambda, built once at class load with tracking off, around the
 * distance-setting preview lambda.
 */
package app.distance;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolderA {
	public static final ComposableLambda lambda =
			ComposableLambdaKt.composableLambdaInstance(
					-247188315,
					false,
					DistanceSettingPreviewLambdaKt.getDistanceSettingPreviewLambda()
			);
}
