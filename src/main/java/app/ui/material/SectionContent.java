/*
 * Re-invokes one of two aggregate landing composables with the captured trackable and
 * SearchViewModel2. Variant 0 draws the landing content, and any other value draws the full
 * landing screen.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import analytics.events.WidgetTrackable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final WidgetTrackable $entryType;
    public final SearchViewModel2 $viewModel;

    public SectionContent(WidgetTrackable entryType, SearchViewModel2 viewModel, int i, int i2) {
        this.$r8$classId = i2;
        this.$entryType = entryType;
        this.$viewModel = viewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is unboxed, which throws on null, but is then replaced by flags rebuilt
        // from the captured $$changed value.
        int iIntValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        switch (this.$r8$classId) {
            case 0:
                // Bit 1 forces the composable to run instead of skipping.
                iIntValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MaterialAggregateLandingUiKtKt.aggregateLandingContent(this.$entryType, this.$viewModel, composer, iIntValue);
                break;
            default:
                iIntValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MaterialAggregateLandingUiKtKt.aggregateLandingScreen(this.$entryType, this.$viewModel, composer, iIntValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
