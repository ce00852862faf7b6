/*
 * Restart lambda for two text composables that share the same three values. The constructor taking
 * the modifier first sets $default to 0 and later runs MaterialPostState. The one taking text
 * first sets it to 1 and runs SentenceDetailKt.DateItem.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.pager.SentenceDetailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
  public final Modifier modifier;
  public final String text;
  public final String label;

  public final int $changed;

  public TextLambda(
      final Modifier modifier, final String text, final String label, final int $changed) {
    this.$default = 0;

    this.modifier = modifier;
    this.text = text;
    this.label = label;
    this.$changed = $changed;
  }

  /**
   * Declared after the first constructor but assigned in both, as a final field must be before
   * each constructor returns.
   */
  public final int $default;

  public TextLambda(final String text, final String label, final Modifier modifier, final int $changed) {

    this.$default = 1;

    this.text = text;
    this.label = label;
    this.modifier = modifier;
    this.$changed = $changed;
  }

  @Override
  public Object invoke(Object composer, Object __changed) {

    // Each branch passes modifier, text and label in the order its target expects, not the order
    // in which the constructor received them.
    switch ($default) {
      case 0:
        {
          MaterialComposables.MaterialPostState(
              this.modifier,
              this.text,
              this.label,
              (androidx.compose.runtime.Composer) composer,
              RecomposeScopeImplKt.updateChangedFlags($changed | 1));

          break;
        }

      default:
        {
          SentenceDetailKt.DateItem(
              this.text,
              this.label,
              this.modifier,
              (androidx.compose.runtime.Composer) composer,
              RecomposeScopeImplKt.updateChangedFlags($changed | 1));

          break;
        }
    }

    return Unit.INSTANCE;
  }
}
