/*
 * Builds the Compose content of ZenteNixTypeSwitchSettingActivity as two nested lambdas chosen by
 * kind. The default branch wraps the screen in BoxColorsLocal.ProvideColors. Its content is a new
 * instance of this class with kind 0, wrapped by composableLambda under key -638671841. That inner
 * branch remembers a finisher callback for the activity and renders ZenteNixTypeSwitchSetting with
 * it. Both branches skip their body when the composer reports that nothing changed, and both emit
 * trace events only while tracing is active.
 */
package app.zentenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.zenteNix.ZenteNixTypeSwitchSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.theme.BoxColorsLocal;

public final class AppSelectorLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 renders the settings screen, and any other value renders the
     * themed outer wrapper.
     */
    public final int kind;
    public final ZenteNixTypeSwitchSettingActivity activity;

    public AppSelectorLambda(ZenteNixTypeSwitchSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                // When the low two bits of the changed flags equal 2, no argument changed. If the
                // composer is also skipping, the whole group is skipped without rendering
                // anything.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-638671841, i, -1, "io.belvinor.android.box.ui.zenteNix.ZenteNixTypeSwitchSettingActivity.onCreate.<anonymous>.<anonymous> (ZenteNixTypeSwitchSettingActivity.kt:19)");
                    }
                    composer.startReplaceableGroup(-1348412509);
                    ZenteNixTypeSwitchSettingActivity zenteNixTypeSwitchSettingActivity = this.activity;
                    boolean changedInstance = composer.changedInstance(zenteNixTypeSwitchSettingActivity);
                    Object rememberedValue = composer.rememberedValue();
                    // The finisher is cached in the composition and rebuilt only when the activity
                    // instance changes or nothing has been remembered yet. This means
                    // recompositions reuse the same callback object instead of allocating a new
                    // one.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActivityFinisher(zenteNixTypeSwitchSettingActivity, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    // Passes null as the first argument and the remembered callback as the second,
                    // followed by the changed and default flag integers.
                    ZenteNixTypeSwitchSettingKt.ZenteNixTypeSwitchSetting(null, function0, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                if ((i2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1904615021, i2, -1, "io.belvinor.android.box.ui.zenteNix.ZenteNixTypeSwitchSettingActivity.onCreate.<anonymous> (ZenteNixTypeSwitchSettingActivity.kt:18)");
                    }
                    // Creates the inner kind 0 lambda for the same activity under key -638671841,
                    // the same key its trace call uses, and hands it to ProvideColors as content.
                    BoxColorsLocal.ProvideColors(null, (Function2) ComposableLambdaKt.composableLambda(composer2, -638671841, true, new AppSelectorLambda(this.activity, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
