/*
 * Restart block that calls wallpaperPopupItem again with the modifier, icon, text, color and flags
 * captured from an earlier call.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public final Modifier modifier;
    public final int icon;
    public final String text;
    public final long color;
    public final int changed;
    public final int defaults;

    public ContentRecomposer(Modifier modifier, int i, String str, long j, int i2, int i3) {
        this.modifier = modifier;
        this.icon = i;
        this.text = str;
        this.color = j;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object e0, Object e1) {
        // Only the composer is taken from the call; the second argument is ignored.
        Composer p0 = (Composer) e0;
        // Bit 1 is set on the stored changed flags, and the result goes through updateChangedFlags
        // before the call; defaults is passed unchanged.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WallpaperDetailKt.wallpaperPopupItem(this.modifier, this.icon, this.text, this.color, p0, i, this.defaults);
        return Unit.INSTANCE;
    }
}
