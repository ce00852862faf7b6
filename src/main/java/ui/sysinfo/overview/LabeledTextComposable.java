/*
 * Calls progressBox again with the modifier, fraction, label and value captured from the earlier
 * call, so Compose can redraw that one item when its scope is invalidated.
 */
package ui.sysinfo.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabeledTextComposable implements Function2 {
    public final Modifier modifier;
    public final float fraction;
    public final String label;
    public final String value;
    /**
     * These two masks are saved from the original call: changedFlags is refreshed before reuse,
     * and defaultFlags is passed back as it is.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public LabeledTextComposable(Modifier modifier, float fraction, String label, String value, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.fraction = fraction;
        this.label = label;
        this.value = value;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer $composer = (Composer)first;
        ((Integer)second).intValue();
        // Setting the low bit of the captured mask makes the restarted call run. defaultFlags is
        // unchanged, so the same parameters keep their defaults.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SystemInfoUiKt.progressBox(modifier, fraction, label, value, $composer, $changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
