/*
 * Supplies the Compose content for the theme preview fragment in two stages, chosen by kind. Any
 * non-zero kind installs content through ActivityContentHost.setContent. It does so by wrapping a
 * new kind-0 forwarder in a composable lambda. Kind 0 then reads the fragment's
 * ThemeDetailViewModel and renders ThemeDetailScreen with three callbacks. Both stages hold the
 * same fragment reference, so every callback built inside acts on the fragment that created the
 * outer forwarder.
 */
package app.themes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.host.ActivityContentHost;

import app.theme2.ThemeDetailKt;

import app.desktop.viewmodel.ThemeDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickForwarder implements Function2 {
    /**
     * Selects the branch in invoke: 0 renders the detail screen, and every other value installs
     * the host content.
     */
    public final int kind;
    public final ThemePreviewFragment fragment;

    public ConfirmClickForwarder(ThemePreviewFragment themePreviewFragment, int i) {
        this.kind = i;
        this.fragment = themePreviewFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the change flags equal to 2 mean no input changed, for
                // example flags 6 give 6 & 3 = 2; if the composer is also skipping, the whole body
                // is skipped and the earlier output is kept.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1273093927, intValue, -1, "io.belvinor.android.box.ui.wallpapertheme.ThemeDetailFragment.setupView.<anonymous>.<anonymous>.<anonymous> (ThemeDetailFragment.kt:38)");
                    }
                    final ThemePreviewFragment themePreviewFragment = this.fragment;
                    final ThemeDetailViewModel themeDetailViewModel = (ThemeDetailViewModel) themePreviewFragment.getViewModel().getValue();
                    // Built anew on every run of this body, unlike the two callbacks below, so its
                    // identity changes with each recomposition.
                    ThemeFragmentConfigurer callback1 = new ThemeFragmentConfigurer(themePreviewFragment, 0);
                    // The stored callback is reused while the fragment instance is unchanged. It
                    // is rebuilt only on first composition, when the slot is Empty, or when a
                    // different fragment arrives, which keeps its identity stable for
                    // ThemeDetailScreen.
                    composer.startReplaceableGroup(524523337);
                    boolean changedInstance = composer.changedInstance(themePreviewFragment);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ThemeFragmentConfigurer(themePreviewFragment, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceableGroup();
                    Function1 callback12 = (Function1) rememberedValue;
                    composer.startReplaceableGroup(524521001);
                    boolean changedInstance2 = composer.changedInstance(themePreviewFragment);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ComposeCallback(themePreviewFragment, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceableGroup();
                    // The arguments are the view model, the remembered Function1, the remembered
                    // Function0 and the fresh configurer; the trailing 0 passes no changed flags.
                    ThemeDetailKt.ThemeDetailScreen(themeDetailViewModel, callback12, (Function0) rememberedValue2, callback1, composer, 0);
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
                        ComposerKt.traceEventStart(287419653, intValue2, -1, "io.belvinor.android.box.ui.wallpapertheme.ThemeDetailFragment.setupView.<anonymous>.<anonymous> (ThemeDetailFragment.kt:37)");
                    }
                    final ThemePreviewFragment themePreviewFragment2 = this.fragment;
                    // The lambda is created as tracked, so its body runs as kind 0 inside the
                    // host's composition and can recompose on its own.
                    ActivityContentHost.setContent(themePreviewFragment2, (Function2) ComposableLambdaKt.composableLambda(composer2, -1273093927, true, new ConfirmClickForwarder(themePreviewFragment2, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
