/*
 * Re-invokes one of two widget group composables with a captured trackable, modifier and item
 * list. Variant 0 draws the aggregate landing widget group item, and any other value draws the
 * material widget group item. Both receive the Composer from the first argument and changed flags
 * rebuilt from the captured value.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import analytics.events.WidgetTrackable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialListContent implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final List $items;
    public final Modifier $modifier;
    public final WidgetTrackable $trackable;

    public MaterialListContent(WidgetTrackable widgetTrackable, Modifier modifier, List list, int i, int i2) {
        this.$r8$classId = i2;
        this.$trackable = widgetTrackable;
        this.$modifier = modifier;
        this.$items = list;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        int i = this.$r8$classId;
        int i2 = this.$$changed;
        WidgetTrackable widgetTrackable = this.$trackable;
        List list = this.$items;
        Modifier modifier = this.$modifier;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Setting bit 1 forces the callee to run its body instead of skipping it.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                MaterialAggregateLandingUiKtKt.aggregateWidgetGroupItem(widgetTrackable, modifier, list, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                MaterialComposables.widgetGroupItem(widgetTrackable, modifier, list, composer, iUpdateChangedFlags2);
                break;
        }
        return unitValue;
    }
}
