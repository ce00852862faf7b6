/*
 * Replays one of two button composables on recomposition with the same modifier, two flags and
 * click callback. kind chooses which one is called, and Compose supplies the Composer.
 */
package app.standby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import bluetooth.ComposableSectionHostKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SaveButtonUpdateScope implements Function2 {

  public final int kind;

  public final Modifier modifier;

  /**
   * Passed in the second position of both targets. Its effect on them is not defined here.
   */
  public final boolean enabled;

  public final boolean visible;

  public final Function0 content;

  public final int changed;

  /**
   * The constructor parameter order matches the argument order of both targets, so invoke passes
   * the fields straight through.
   */
  public SaveButtonUpdateScope(Modifier modifier, boolean z, boolean visible, Function0 function0, int i, int index) {
    this.kind = index;
    this.modifier = modifier;
    this.enabled = z;
    this.visible = visible;
    this.content = function0;
    this.changed = i;
  }

  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      // Kind 0 draws the card menu. Any other value falls to the default branch and draws the save
      // button.
      case 0:
        ExploreCardKt.CardMenu(
            this.modifier, this.enabled, this.visible, this.content,
            (Composer) obj,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        break;
      default:
        ComposableSectionHostKt.SaveButton(
            this.modifier, this.enabled, this.visible, this.content,
                        (Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
    }

    return Unit.INSTANCE;
  }
}
