/*
 * Captures the arguments for PurchaseWidgetScreenKtKt.WidgetPreview and re-runs it when called
 * with a Composer, so Compose can restart that preview with the same modifier, item, ratio and
 * content callback.
 */
package app.clear;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.ExploreItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ExploreItemComposable implements Function2 {

    public final Modifier $modifier;
    public final ExploreItemData $item;
    public final float $ratio;
    public final Function0 $content;
    public final int $changed;

    public ExploreItemComposable(Modifier modifier, ExploreItemData item, float weight, Function0 content, int changed) {
        this.$modifier = modifier;
        this.$item = item;
        // The constructor's weight argument is stored here and passed to WidgetPreview as its
        // float ratio.
        this.$ratio = weight;
        this.$content = content;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Integer)arg2).intValue();
        // The captured changed mask gets its lowest bit set before updateChangedFlags, and the
        // result is what WidgetPreview receives as its flags.
        final int arg1Int = RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed);
        PurchaseWidgetScreenKtKt.WidgetPreview(this.$modifier, this.$item, this.$ratio, this.$content, composer, arg1Int);
        return Unit.INSTANCE;
    }
}
