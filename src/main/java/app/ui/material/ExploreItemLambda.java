/*
 * Function2 that re-runs one of two composables with a composer. The first constructor stores an
 * ExploreItemData and selects MaterialAggregateLandingUiKtKt.aggregateWidgetItem. The second
 * stores an AnimationComposition and selects MaterialComposables.FeatureWithLottie. Both share the
 * modifier, height and $changed fields, and invoke reads only what the chosen constructor wrote.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.ExploreItemData;

import anim.AnimationComposition;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExploreItemLambda implements Function2 {

  // Holds the ExploreItemData for kind 0 or the AnimationComposition for kind 1.
  public final Object item;

  /**
   * Acts as the kind selector here and is fixed by whichever constructor ran; neither composable
   * receives it.
   */
  public final int $default;

  public final int $changed;

  public final Modifier modifier;

  public final float height;

  public ExploreItemLambda(
      final Modifier modifier,
      final float height,
      final ExploreItemData item,
      final int $changed) {

    this.$default = 0;

    this.modifier = modifier;
    this.height = height;
    this.item = item;
    this.$changed = $changed;
  }

  public ExploreItemLambda(
      final Modifier modifier,
      final AnimationComposition composition,
      final float height,
      final int $changed) {

    this.$default = 1;

    this.modifier = modifier;
    this.item = composition;
    this.height = height;
    this.$changed = $changed;
  }

  @Override
  public Object invoke(Object composer, Object __changed) {

    // Any value other than 0 takes the animation branch. The casts line up only because the
    // constructors pair 0 with ExploreItemData and 1 with AnimationComposition.
    switch ($default) {
      case 0:
        {
          MaterialAggregateLandingUiKtKt.aggregateWidgetItem(
              this.modifier,
              this.height,
              (ExploreItemData) this.item,
              (androidx.compose.runtime.Composer) composer,
              RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));

          break;
        }

      default:
        {
          MaterialComposables.FeatureWithLottie(
              this.modifier,
              (AnimationComposition) this.item,
              this.height,
              (androidx.compose.runtime.Composer) composer,
              RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));

          break;
        }
    }

    return Unit.INSTANCE;
  }
}
