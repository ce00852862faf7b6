/*
 * Calls infoItem again with the title, value and min and max bounds captured from the earlier
 * call, so Compose can recompose that one item when its scope is invalidated.
 */
package ui.sysinfo.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RangeComposable implements Function2 {
    public final String title;
    public final String value;
    public final long minValue;
    public final long maxValue;
    public final int changedFlags;
    public final int defaultFlags;

    public RangeComposable(String title, String value, long minValue, long maxValue, int changedFlags, int defaultFlags) {
        this.title = title;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer $composer = (Composer)first;
        ((Integer)second).intValue();
        // The captured mask gets its low bit set before updateChangedFlags, so the item recomposes
        // instead of skipping. defaultFlags passes through unchanged, keeping the original default
        // parameters.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SystemInfoUiKt.infoItem(title, value, minValue, maxValue, $composer, $changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
