/*
 * Restart lambda for the material item composables. It stores a modifier, a MaterialData and a
 * Function4 callback, and each invoke passes them unchanged, with the supplied composer, to one
 * MaterialComposables function picked by $default. All four targets take the same five arguments
 * in the same order.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.MaterialData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class MaterialLambda implements Function2 {
  public final Modifier modifier;
  public final MaterialData data;

  /**
   * Passed through to the chosen composable and never called here.
   */
  public final Function4 callback;

  /**
   * Sent on with its lowest bit set and normalised by updateChangedFlags; every branch derives it
   * the same way.
   */
  public final int $changed;

  public final int $default;

  public MaterialLambda(
      final Modifier modifier,
      final MaterialData data,
      final Function4 callback,
      final int $changed,
      final int $default) {

    // 0 runs WallpaperItem, 1 MaterialCard, 2 chargingAnimationItem, and any other value
    // velroZaItem.
    this.$default = $default;

    this.modifier = modifier;
    this.data = data;
    this.callback = callback;
    this.$changed = $changed;
  }

  @Override
  public Object invoke(Object composer, Object __changed) {

    // The choice is fixed at construction, so a given instance redraws the same composable each
    // time it is invoked.
    switch ($default) {
      case 0:
        {
          MaterialComposables.WallpaperItem(
              this.modifier,
              this.data,
              this.callback,
              (androidx.compose.runtime.Composer) composer,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));

          break;
        }

      case 1:
        {
          MaterialComposables.MaterialCard(
              this.modifier,
              this.data,
              this.callback,
              (androidx.compose.runtime.Composer) composer,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));

          break;
        }

      case 2:
        {
          MaterialComposables.chargingAnimationItem(
              this.modifier,
              this.data,
              this.callback,
              (androidx.compose.runtime.Composer) composer,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));

          break;
        }

      default:
        {
          MaterialComposables.velroZaItem(
              this.modifier,
              this.data,
              this.callback,
              (androidx.compose.runtime.Composer) composer,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));

          break;
        }
    }
    return Unit.INSTANCE;
  }
}
