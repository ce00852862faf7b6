/*
 * Restart callback for BoxSettingHorizontalItemWithUploadState. It replays the toggle row with the
 * captured enabled, checked and expanded states, title and summary whenever Compose recomposes it.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeSettingToggle implements Function2 {
    public final boolean $checked;
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final boolean $expanded;
    public final Modifier $modifier;
    public final String $summary;
    public final String $title;

    public RecomposeSettingToggle(Modifier modifier, boolean z, boolean z2, boolean z3, String str, String str2, int i, int i2) {
        this.$modifier = modifier;
        this.$enabled = z;
        this.$checked = z2;
        this.$expanded = z3;
        this.$title = str;
        this.$summary = str2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The first flag word is forced with | 1 so the replayed row always runs. The second word,
        // $changed1, is passed through as captured.
        SettingItemsKt.BoxSettingHorizontalItemWithUploadState(this.$modifier, this.$enabled, this.$checked, this.$expanded, this.$title, this.$summary, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
