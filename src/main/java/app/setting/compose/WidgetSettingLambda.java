/*
 * Three composable bodies, selected by kind, each of which renders SubmitKt.SubmitWidget from the
 * same captured data, flags and three callbacks. The branches differ only in the trace key and
 * label they report, so the rendered widget does not depend on kind. Each branch passes null in
 * the first and sixth positions, then the composer, zero change flags and the constant 33 as
 * trailing arguments. A branch is skipped with skipToGroupEnd when the flags and composer permit
 * it.
 */
package app.setting.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import io.belvinor.android.box.data.ExploreItemData;

import app.compose.components.SubmitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class WidgetSettingLambda implements Function2 {
    /**
     * 0 and 1 pick the first two branches; every other value goes to default.
     */
    public final int kind;
    public final ExploreItemData data;
    public final boolean secondary;
    public final boolean primary;
    public final Function1 callback;
    public final Function1 suspendCallback;
    public final Function1 suspendTask;

    /**
     * The constructor takes secondary before primary and kind last, which is not the field order.
     */
    public WidgetSettingLambda(ExploreItemData exploreItemData, boolean secondary, boolean primary, Function1 callback, Function1 suspendCallback, Function1 suspendTask, int i) {
        this.kind = i;
        this.data = exploreItemData;
        this.secondary = secondary;
        this.primary = primary;
        this.callback = callback;
        this.suspendCallback = suspendCallback;
        this.suspendTask = suspendTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unitValue = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-683998825, intValue, -1, "io.belvinor.android.box.ui.setting.WidgetSetting.<anonymous> (WidgetSetting.kt:38)");
                    }
                    // The callback and the two suspend actions are forwarded unchanged, with null
                    // left between callback and suspendCallback.
                    SubmitKt.SubmitWidget(null, this.data, this.secondary, this.primary, this.callback, null, this.suspendCallback, this.suspendTask, composer, 0, 33);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // This is the same skip test as in the other branches, written the other way
                // round: skip when the low bits are 2 and skipping is allowed, otherwise render.
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(177932637, intValue2, -1, "io.belvinor.android.box.ui.compose.components.WidgetSetting.<anonymous> (WidgetSetting.kt:191)");
                    }
                    SubmitKt.SubmitWidget(null, this.data, this.secondary, this.primary, this.callback, null, this.suspendCallback, this.suspendTask, composer2, 0, 33);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Default covers kind 2 and any value other than 0 or 1.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1541181830, intValue3, -1, "io.belvinor.android.box.ui.compose.components.WidgetSetting.<anonymous> (WidgetSetting.kt:110)");
                    }
                    SubmitKt.SubmitWidget(null, this.data, this.secondary, this.primary, this.callback, null, this.suspendCallback, this.suspendTask, composer3, 0, 33);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
