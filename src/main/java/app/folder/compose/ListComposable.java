/*
 * Re-runs one of two list composables, EventInfo or ShareMusicRowItem, when Compose calls it with
 * a Composer. It always passes the same modifier, list and changed mask that it captured at
 * construction. The mode field picks which composable it calls.
 */
package app.folder.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.sharemusic.ShareMusicPersonalKt;

public final class ListComposable implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final List $settings;
    // 0 renders the event info list, any other value the share-music row
    public final int mode;

    /**
     * The mode comes last here, after the values it forwards; swapping changed and mode would
     * still compile but would route the call wrongly.
     */
    public ListComposable(Modifier modifier, List list, int changed, int mode) {
        this.mode = mode;
        this.$modifier = modifier;
        this.$settings = list;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                Modifier modifier = this.$modifier;
                // The low bit of the captured mask is set before updateChangedFlags, so a captured
                // mask of 4 reaches EventInfo as the result for 5.
                TeldeMexDetailKt.EventInfo(modifier, this.$settings, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Modifier itemModifier = this.$modifier;
                // This branch handles every mode other than 0, so a mode of 2 or -1 also lands
                // here.
                ShareMusicPersonalKt.ShareMusicRowItem(itemModifier, this.$settings, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
