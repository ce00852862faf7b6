/*
 * Holds one composable lambda, built once when the class loads, that wraps
 * CountAction.previewContent under a fixed key with tracking off.
 */
package app.ui.material;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdaHolder {

  public static final ComposableLambda previewLambda =
      ComposableLambdaKt.composableLambdaInstance(
          821782030, false, CountAction.previewContent);
}
