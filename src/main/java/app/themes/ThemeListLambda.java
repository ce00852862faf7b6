/*
 * Composes the theme list page for a ThemeListFragment in two steps chosen by switchId. Any
 * non-zero id hands content to ActivityContentHost.setContent as a composable lambda that wraps a
 * new id-0 instance. Id 0 calls ThemeListPage with the fragment and the ThemeListState taken from
 * its view model on every run of that body.
 */
package app.themes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.host.ActivityContentHost;

import app.theme2.ThemeListKt;

import app.desktop.viewmodel.ThemeListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeListLambda implements Function2 {
    public final int switchId;
    /**
     * Holds the fragment, despite its name; the list state itself comes from the fragment's view
     * model.
     */
    public final ThemeListFragment state;

    public ThemeListLambda(ThemeListFragment themeListFragment, int i) {
        this.switchId = i;
        this.state = themeListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Declared once for both branches, and each branch assigns it from the field before use.
        ThemeListFragment themeListFragment;
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low bits equal to 2 with a skipping composer mean no input changed; for example
                // flags 2 give 2 & 3 = 2, so the page is left as it was.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-648699911, intValue, -1, "io.belvinor.android.box.ui.wallpapertheme.ThemeListFragment.setupView.<anonymous>.<anonymous>.<anonymous> (ThemeListFragment.kt:30)");
                    }
                    themeListFragment = this.state;
                    // The view model's value is cast to ThemeListState and passed together with
                    // the fragment; the trailing 0 carries no changed flags.
                    ThemeListKt.ThemeListPage(themeListFragment, (ThemeListState) themeListFragment.getViewModel().getValue(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1610735067, intValue2, -1, "io.belvinor.android.box.ui.wallpapertheme.ThemeListFragment.setupView.<anonymous>.<anonymous> (ThemeListFragment.kt:29)");
                    }
                    themeListFragment = this.state;
                    // The wrapped instance uses switchId 0, so this call nests the page body
                    // inside the host's content.
                    ActivityContentHost.setContent(themeListFragment, (Function2) ComposableLambdaKt.composableLambda(composer2, -648699911, true, new ThemeListLambda(themeListFragment, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
