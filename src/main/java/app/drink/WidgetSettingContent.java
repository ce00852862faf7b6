/*
 * Supplies two selector bodies, chosen by kind, that pass a captured variant and selection
 * callback to a selector composable. Kind 0 shows an ImageResourceList selector; any other kind
 * builds three localized option labels and shows them in a FlowTextSelector, adapting its
 * two-argument selection event to the one-argument callback. Both skip their group when no
 * argument changed and skipping is allowed.
 */
package app.drink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import sign.compose.ImageResourceList;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.components.SelectorsKt;

public final class WidgetSettingContent implements Function2 {
    public final int kind;
    public final int variant;
    public final Function1 onSelect;

    /**
     * The first argument is stored as variant and the second as kind.
     */
    public WidgetSettingContent(int value, int function1, Function1 onSelect) {
        this.kind = function1;
        this.variant = value;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObj, Object value) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int flags = ((Number) value).intValue();
                // Low two bits equal to 2 mean no argument changed, so the composed group is
                // reused.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1932717035, flags, -1, "io.belvinor.android.box.ui.drink.DrinkWidgetSetting.<anonymous>.<anonymous> (DrinkSetting.kt:106)");
                    }
                    // Here variant is passed in the second position, while 1 and 8 are fixed for
                    // every call.
                    ImageResourceList.Selector(null, this.variant, 1, 8, this.onSelect, composer, 3456, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                int flags = ((Number) value).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1475049281, flags, -1, "io.belvinor.android.box.ui.sign.ZalbeNiaSetting.<anonymous>.<anonymous> (SignSetting.kt:238)");
                    }
                    // The three labels are looked up from string resources on each composition and
                    // kept in this fixed order.
                    List options = CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(2131887508, composer, 6), StringResources_androidKt.stringResource(2131887038, composer, 6), StringResources_androidKt.stringResource(2131887037, composer, 6)});
                    // The adapter is remembered and rebuilt only when onSelect changes, so the
                    // selector receives the same instance across recompositions.
                    composer.startReplaceableGroup(-1228207724);
                    Function1 onSelect = this.onSelect;
                    boolean changed = composer.changed(onSelect);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // Only the first argument is forwarded and the second is dropped, so a
                        // call with (2, label) invokes onSelect with 2.
                        rememberedValue = (Function2<Object, Object, Object>) (index, text) -> onSelect.invoke(index);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function2 onOptionSelected = (Function2) rememberedValue;
                    composer.endReplaceableGroup();
                    SelectorsKt.FlowTextSelector(null, options, this.variant, onOptionSelected, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
