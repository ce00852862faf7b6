/*
 * Provides the two-argument composable bodies for the location setting activity, selected by kind.
 * Any kind other than 0 wraps the screen in the app theme and hands it a lambda holding a kind-0
 * instance; kind 0 then draws LocationSetting with a close callback kept across recompositions.
 * Both paths skip their work when Compose reports that nothing changed, and emit trace events only
 * while tracing is active.
 */
package app.zentenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.zenteNix.ZenteNixLocationSettingActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.theme.BoxColorsLocal;

import kotlin.Unit;

public final class LocationSettingContent implements Function2 {
    public final int kind;
    public final ZenteNixLocationSettingActivity activity;

    public LocationSettingContent(ZenteNixLocationSettingActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // A value of 2 in the two low changed bits, together with a skipping composer,
                // means the inputs are unchanged, so the previous output is kept and the body is
                // skipped.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1614057985, changed, -1, "io.belvinor.android.box.ui.zenteNix.ZenteNixLocationSettingActivity.onCreate.<anonymous>.<anonymous> (ZenteNixLocationSettingActivity.kt:17)");
                    }
                    // The replaceable group gives the remembered callback a fixed slot under this
                    // key.
                    composer.startReplaceableGroup(1587921482);
                    ZenteNixLocationSettingActivity activity = this.activity;
                    // A new IslandLocationAction of kind 0 is built only when a different activity
                    // arrives or nothing is stored yet; otherwise LocationSetting receives the
                    // same instance on every recomposition.
                    boolean activityChanged = composer.changed(activity);
                    Object remembered = composer.rememberedValue();
                    if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new IslandLocationAction(activity, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceableGroup();
                    ZenteNixSettingKtKt.LocationSetting(function0, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-271088269, changed2, -1, "io.belvinor.android.box.ui.zenteNix.ZenteNixLocationSettingActivity.onCreate.<anonymous> (ZenteNixLocationSettingActivity.kt:15)");
                    }
                    // The inner lambda uses the same key that case 0 reports in its trace, and is
                    // created through composableLambda so the composer keeps one lambda object for
                    // that key and swaps in the new body on recomposition.
                    BoxColorsLocal.ThemedContent(null, (Function2) ComposableLambdaKt.composableLambda(composer2, -1614057985, true, new LocationSettingContent(this.activity, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
