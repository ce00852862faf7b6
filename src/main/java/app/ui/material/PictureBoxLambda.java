/*
 * Restart lambda with two modes chosen by kind. Kind 0 redraws
 * MaterialComposables.MaterialBoxOverlay from a BoxScope and a MaterialData; any other kind
 * redraws autoSizeImage from a Picture and a Float. The untyped scope and data fields are cast on
 * each invoke, so the caller must pair them with the kind or the cast throws ClassCastException.
 */
package app.ui.material;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.belvinor.android.box.data.MaterialData;
import io.belvinor.android.box.data.base.Picture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PictureBoxLambda implements Function2 {

  public final int kind;

  // BoxScope for kind 0, Picture otherwise.
  public final Object scope;

  // MaterialData for kind 0, Float otherwise.
  public final Object data;

  public final boolean visible;

  public final int $changed;

  /**
   * Handed on untouched as the last argument of either composable, unlike $changed, which is
   * adjusted first.
   */
  public final int $default;

  public PictureBoxLambda(
      final Object scope,
      final Object data,
      final boolean visible,
      final int $changed,
      final int $default,
      final int kind) {

    this.kind = kind;

    this.scope = scope;
    this.data = data;
    this.visible = visible;
    this.$changed = $changed;
    this.$default = $default;
  }

  @Override
  public Object invoke(Object composer, Object __changed) {

    switch (kind) {
      case 0:
        {
          final BoxScope boxScope = (BoxScope) this.scope;
          final MaterialData item = (MaterialData) this.data;
          // The stored $changed gets its lowest bit set and goes through updateChangedFlags; the
          // other branch derives it the same way.
          final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);

          MaterialComposables.MaterialBoxOverlay(
              boxScope,
              item,
              this.visible,
              (androidx.compose.runtime.Composer) composer,
              updateChangedFlags,
              this.$default);

          break;
        }

      default:
        {
          final Picture picture = (Picture) this.scope;
          // A null Float casts without error, so a null ratio reaches autoSizeImage as is.
          final Float ratio = (Float) this.data;
          final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);

          MaterialComposables.autoSizeImage(
              picture,
              ratio,
              this.visible,
              (androidx.compose.runtime.Composer) composer,
              updateChangedFlags,
              this.$default);

          break;
        }
    }

    return Unit.INSTANCE;
  }
}
