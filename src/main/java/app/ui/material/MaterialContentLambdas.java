/*
 * Holds one shared composable lambda, created once at class load, that wraps DeepLinkIntents.sheet
 * under a fixed key with tracking off.
 */
package app.ui.material;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MaterialContentLambdas {
  public static final ComposableLambda sheetLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -1151311899, false, DeepLinkIntents.sheet);
}
