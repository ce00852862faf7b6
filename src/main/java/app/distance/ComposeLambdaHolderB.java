/*
 * Holds one ComposableLambda, built once at class load with tracking off, around the spacer item
 * composable.
 */
package app.distance;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolderB {
	public static final ComposableLambda lambda =
			ComposableLambdaKt.composableLambdaInstance(
					-2024361475,
					false,
					SpacerItemComposableKt.getSpacerItemComposable()
			);
}
