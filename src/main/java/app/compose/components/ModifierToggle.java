/*
 * Reruns one of two composables that take a modifier and a boolean. Kind 0 redraws the default
 * indicator and any other kind the share-music slide guide, each with the stored flags.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.sharemusic.ShareMusicFlowKtKt;

public final class ModifierToggle implements Function2 {
    public final int kind;
    public final Modifier $bg;
    public final boolean $$changed;
    public final int $$dirty;

    public ModifierToggle(Modifier modifier, boolean z, int i, int i2) {
        this.kind = i2;
        this.$bg = modifier;
        this.$$changed = z;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // DefaultIndicator takes one more int after the flags, passed as 0 here, while
                // showSlideGuide ends at the flags.
                IndicatorsKtKt.DefaultIndicator(this.$bg, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), 0);
                return Unit.INSTANCE;
            default:
                ShareMusicFlowKtKt.showSlideGuide(this.$bg, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }
}
