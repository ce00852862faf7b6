/*
 * Holds the arguments of one composable call so that Compose can run it again when its recompose
 * scope is invalidated. Compose calls invoke with the Composer, and kind picks which of three
 * composables gets the stored modifier and content.
 */
package app.standby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import obrenia.PrepareObreNia2Kt;

import countdown.ui.CountDownEventKtKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * The second invoke argument is never read. Only the Composer passed first is used.
 */
public final class ComposableRecomposeLambda implements Function2 {

    public final int kind;

    public final Modifier modifier;

  public final Function0 content;

    public final int changed;

    public ComposableRecomposeLambda(Modifier modifier, Function0 content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    /**
     * This is called for a recomposition, not a first composition.
     */
    public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
        case 0:
          // ORing 1 into changed sets the lowest bit of the mask, which Compose treats as "force
          // recompose". updateChangedFlags then adapts the other bits of the stored mask for this
          // new call.
          EmptyExploreKt.EmptyExplore(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
          break;
        case 1:
          // The trailing 0 is the defaults mask, so no parameter falls back to its default value.
          PrepareObreNia2Kt.RecommendAppStageBottom(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
          break;
        // Any kind other than 0 or 1 lands here, including negative values.
        default:
          CountDownEventKtKt.ConfirmButton(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
          break;
      }

        return Unit.INSTANCE;
    }
}
