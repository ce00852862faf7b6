/*
 * Supplies the composable content of the daily mood settings screen, with kind choosing one of two
 * nested levels. The outer level hosts the activity in BoxCompose and passes it a composable
 * lambda wrapping a new kind 0 instance, which in turn draws the daily mood settings from the
 * activity's widget and data view models.
 */
package app.widget4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.host.ActivityContentHost;

import kotlin.jvm.functions.Function2;

import app.widget.WidgetUtils;

import app.widget3.WidgetViewModel;

import io.belvinor.android.box.ui.dailymood.DailyMoodSettingActivity;

import kotlin.Unit;

public final class DailyMoodContent implements Function2 {
    public final int kind;
    public final DailyMoodSettingActivity activity;

    public DailyMoodContent(DailyMoodSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        DailyMoodSettingActivity activity = this.activity;
        switch (currentKind) {
            case 0:
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // the whole group is skipped instead of being drawn again.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end are both guarded by the same check, so events stay
                    // paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1371399186, intValue, -1, "io.belvinor.android.box.ui.dailymood.DailyMoodSettingActivity.setupView.<anonymous>.<anonymous> (DailyMoodSettingActivity.kt:74)");
                    }
                    int defaultFlag = DailyMoodSettingActivity.$stable;
                    WidgetUtils.INSTANCE.DailyMoodSetting((DailyMoodViewModel) activity.getWidgetViewModel(), (WidgetViewModel) activity.getDataViewModel(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                Composer composer2 = (Composer) first;
                int intValue2 = ((Number) second).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1208154434, intValue2, -1, "io.belvinor.android.box.ui.dailymood.DailyMoodSettingActivity.setupView.<anonymous> (DailyMoodSettingActivity.kt:73)");
                    }
                    // The inner lambda is keyed with the same number kind 0 uses for tracing and
                    // wraps a fresh kind 0 instance bound to the same activity.
                    ActivityContentHost.BoxCompose(activity, (Function2) ComposableLambdaKt.composableLambda(composer2, -1371399186, true, new DailyMoodContent(activity, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
