/*
 * Builds the theme install screen's Compose content for a ThemeInstallActivity in two stages,
 * selected by switchId. Any non-zero id installs content through ActivityContentHost.setContent,
 * wrapping a new id-0 instance in a composable lambda. Id 0 renders themeInstallScreen. The screen
 * receives the activity's AppSelectorViewModel, the detail data held in the static
 * AppIconUtils.themeDetailData, and two ThemeInstallCallback instances that are remembered per
 * activity.
 */
package app.themes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.DesktopThemeDetailData;
import io.belvinor.android.box.ui.wallpapertheme.ThemeInstallActivity;

import app.compose.host.ActivityContentHost;

import app.desktop.viewmodel.AppSelectorViewModel;

import app.icons.AppIconUtils;

import app.theme2.ThemeInstallScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ThemeInstallLambda implements Function2 {
    /**
     * 0 renders the install screen, and every other value installs the host content.
     */
    public final int switchId;
    public final ThemeInstallActivity activity;

    public ThemeInstallLambda(ThemeInstallActivity themeInstallActivity, int i) {
        this.switchId = i;
        this.activity = themeInstallActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return this same Unit, because Function2 must yield an Object.
        Unit unitValue = Unit.INSTANCE;
        final ThemeInstallActivity themeInstallActivity = this.activity;
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Flags whose low two bits are 2, such as 2 or 6, combined with a skipping
                // composer, mean nothing changed, so the body is skipped.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-936309754, intValue, -1, "io.belvinor.android.box.ui.wallpapertheme.ThemeInstallActivity.onCreate.<anonymous>.<anonymous> (ThemeInstallActivity.kt:48)");
                    }
                    int requestCode = ThemeInstallActivity.REQUEST_CODE;
                    AppSelectorViewModel appSelectorViewModel = (AppSelectorViewModel) themeInstallActivity.getViewModel();
                    // Read from a static field on each run, so the screen shows whatever detail
                    // data was stored there last; a null value is passed on as is.
                    DesktopThemeDetailData desktopThemeDetailData = AppIconUtils.themeDetailData;
                    // Each callback sits in its own replaceable group so it keeps a separate slot.
                    // Each one is rebuilt only when the activity instance differs or the slot is
                    // still Empty; otherwise the stored instance is reused across recompositions.
                    composer.startReplaceableGroup(-1234363234);
                    boolean changedInstance = composer.changedInstance(themeInstallActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Variant 0 becomes the screen's third argument, and variant 1, built
                        // below, becomes its fourth.
                        rememberedValue = new ThemeInstallCallback(themeInstallActivity, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceableGroup();
                    Function1 callback1 = (Function1) rememberedValue;
                    composer.startReplaceableGroup(-1234322431);
                    boolean changedInstance2 = composer.changedInstance(themeInstallActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ThemeInstallCallback(themeInstallActivity, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceableGroup();
                    ThemeInstallScreenKt.themeInstallScreen(appSelectorViewModel, desktopThemeDetailData, callback1, (Function1) rememberedValue2, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-235031718, intValue2, -1, "io.belvinor.android.box.ui.wallpapertheme.ThemeInstallActivity.onCreate.<anonymous> (ThemeInstallActivity.kt:47)");
                    }
                    // The inner lambda runs this class again with switchId 0 inside the host,
                    // where the screen itself is composed.
                    ActivityContentHost.setContent(themeInstallActivity, (Function2) ComposableLambdaKt.composableLambda(composer2, -936309754, true, new ThemeInstallLambda(themeInstallActivity, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
        }
    }
}
