/*
 * Restart callback for BoxSettingHorizontalItemWithText. It replays that setting row with the
 * captured modifier, index, title, subtitle and enabled and checked states whenever Compose
 * recomposes it.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeSettingBlock implements Function2 {
    public final boolean $checked;
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final int $index;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    public RecomposeSettingBlock(Modifier modifier, int i, String str, String str2, boolean z, boolean z2, int i2, int i3) {
        this.$modifier = modifier;
        this.$index = i;
        this.$title = str;
        this.$subtitle = str2;
        this.$enabled = z;
        this.$checked = z2;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The captured $changed is forced with | 1 and passed through updateChangedFlags.
        // $changed1 is forwarded unchanged, and the Composer argument is the one Compose supplies
        // on this restart.
        SettingItemsKt.BoxSettingHorizontalItemWithText(this.$modifier, this.$index, this.$title, this.$subtitle, this.$enabled, this.$checked, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
