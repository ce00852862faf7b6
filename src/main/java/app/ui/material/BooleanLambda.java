/*
 * Restart lambda that Compose can call with a composer to redraw
 * MaterialComposables.LoadMoreContent, passing the stored enabled flag through unchanged.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanLambda implements Function2 {
  public final boolean enabled;

  public final int $changed;

  public BooleanLambda(final boolean enabled, final int $changed) {
    this.enabled = enabled;
    this.$changed = $changed;
  }

  @Override
  public Object invoke(Object composer, Object __changed) {

    // The stored $changed mask gets its lowest bit set and is then passed through
    // updateChangedFlags before the call.
    final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);

    MaterialComposables.LoadMoreContent(
        this.enabled, (androidx.compose.runtime.Composer) composer, updateChangedFlags);

    return Unit.INSTANCE;
  }
}
