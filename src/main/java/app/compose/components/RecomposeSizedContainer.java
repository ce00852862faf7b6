/*
 * Restart callback for WheelPickerKt.ItemSizeBox. It replays the box with the captured modifier,
 * enabled flag, elevation and nested content lambda each time Compose recomposes it.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeSizedContainer implements Function2 {
    public final Function2 $content;
    public final float $elevation;
    public final boolean $enabled;
    /**
     * Carries the original call's change bits. On restart they get the force bit and
     * updateChangedFlags.
     */
    public final int $forwardedChangeBits;
    /**
     * Forwarded to ItemSizeBox exactly as captured.
     */
    public final int $forwardedDefaultBits;
    public final Modifier $modifier;

    public RecomposeSizedContainer(Modifier modifier, boolean z, float f, Function2 function2, int i, int i2) {
        this.$modifier = modifier;
        this.$enabled = z;
        this.$elevation = f;
        this.$content = function2;
        this.$forwardedChangeBits = i;
        this.$forwardedDefaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $content is passed back as the same lambda object, so the box redraws the content
        // captured at the first call.
        WheelPickerKt.ItemSizeBox(this.$modifier, this.$enabled, this.$elevation, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$forwardedChangeBits | 1), this.$forwardedDefaultBits);
        return Unit.INSTANCE;
    }
}
