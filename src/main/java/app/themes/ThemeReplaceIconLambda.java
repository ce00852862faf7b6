/*
 * Builds the icon replacement screen's Compose content for a ThemeReplaceIconActivity in two
 * stages chosen by switchId. Any non-zero id installs content through
 * ActivityContentHost.setContent, wrapping a new id-0 instance. Id 0 reads the activity's
 * AppSelectorViewModel and the ThemeInstallIconItem it currently holds, substituting a default
 * item when that is null. It then renders themeReplaceScreen with a handler remembered per
 * activity.
 */
package app.themes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.wallpapertheme.ThemeReplaceIconActivity;

import app.compose.host.ActivityContentHost;

import app.fliptime.UiActionHandler;

import app.theme2.ThemeInstallIconItem;
import app.theme2.ThemeReplaceIconScreenKtKt;

import app.desktop.viewmodel.AppSelectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

public final class ThemeReplaceIconLambda implements Function2 {
    /**
     * 0 renders the replace screen, and every other value installs the host content.
     */
    public final int switchId;
    public final ThemeReplaceIconActivity activity;

    public ThemeReplaceIconLambda(ThemeReplaceIconActivity themeReplaceIconActivity, int i) {
        this.switchId = i;
        this.activity = themeReplaceIconActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        ThemeReplaceIconActivity themeReplaceIconActivity = this.activity;
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low bits equal to 2 with a skipping composer, for example flags 6 (6 & 3 = 2),
                // skip the body and keep the earlier output.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-959249374, intValue, -1, "io.belvinor.android.box.ui.wallpapertheme.ThemeReplaceIconActivity.onCreate.<anonymous>.<anonymous> (ThemeReplaceIconActivity.kt:30)");
                    }
                    int requestCode = ThemeReplaceIconActivity.REQUEST_CODE;
                    // lazyOf wraps the view model that was already obtained, so both getValue
                    // calls below return that same instance.
                    Lazy settingsStore = kotlin.LazyKt.lazyOf(themeReplaceIconActivity.getViewModel());
                    AppSelectorViewModel appSelectorViewModel = (AppSelectorViewModel) settingsStore.getValue();
                    // The value of the view model's getErrorMessage() holder is cast to
                    // ThemeInstallIconItem and used as the item this screen edits.
                    ThemeInstallIconItem themeInstallIconItem = (ThemeInstallIconItem) ((AppSelectorViewModel) settingsStore.getValue()).getErrorMessage().getValue();
                    if (themeInstallIconItem == null) {
                        // Fallback item so the screen never receives null: every field at its default.
                        themeInstallIconItem = new ThemeInstallIconItem();
                    }
                    // The handler is reused across recompositions and rebuilt only when the
                    // activity instance changes or the slot is still Empty, so themeReplaceScreen
                    // sees a stable Function1.
                    composer.startReplaceableGroup(-667675577);
                    boolean changedInstance = composer.changedInstance(themeReplaceIconActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Variant 16 of UiActionHandler, bound to this activity, serves as the
                        // screen's action callback.
                        rememberedValue = new UiActionHandler(themeReplaceIconActivity, 16);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceableGroup();
                    // The trailing 0 passes no changed flags, so the screen compares its own
                    // arguments.
                    ThemeReplaceIconScreenKtKt.themeReplaceScreen(appSelectorViewModel, themeInstallIconItem, (Function1) rememberedValue, composer, 0);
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
                        ComposerKt.traceEventStart(-1350756490, intValue2, -1, "io.belvinor.android.box.ui.wallpapertheme.ThemeReplaceIconActivity.onCreate.<anonymous> (ThemeReplaceIconActivity.kt:29)");
                    }
                    // The wrapped instance uses switchId 0, so the screen body runs inside the
                    // host's composition.
                    ActivityContentHost.setContent(themeReplaceIconActivity, (Function2) ComposableLambdaKt.composableLambda(composer2, -959249374, true, new ThemeReplaceIconLambda(themeReplaceIconActivity, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
        }
    }
}
