/*
 * Compose content for the wallpaper upload screen, split by actionId into two nested levels. The
 * default level wraps its content in ActivityContentHost.BoxCompose, passing a composable lambda
 * that holds a new SetupViewContent with actionId 0. That inner level reads the fragment's view
 * model, remembers an ActionDispatcher for the fragment, and renders WallpaperUpload with both.
 * Each level skips its body when the composer is skipping and the changed flags allow it.
 */
package app.wallpaper;

import app.widget.action2.ActionDispatcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.compose.host.ActivityContentHost;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.upload2.FileContentViewModel;

public final class SetupViewContent implements Function2 {
    /**
     * 0 selects the inner upload content; any other value selects the outer host wrapper.
     */
    public final int actionId;
    public final WallpaperUploadFragment fragment;

    public SetupViewContent(WallpaperUploadFragment wallpaperUploadFragment, int i) {
        this.actionId = i;
        this.fragment = wallpaperUploadFragment;
    }

    @Override
    public final Object invoke(Object e0, Object e1) {
        switch (this.actionId) {
            case 0: {
                Composer composer = (Composer) e0;
                int changed = ((Number) e1).intValue();
                // Work is done unless the low two bits of changed equal 2 while the composer is
                // skipping; e.g. changed 2 with skipping true goes to skipToGroupEnd.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key equals the key the outer level gives composableLambda, so
                        // both name the same group.
                        ComposerKt.traceEventStart(990047516, changed, -1, "io.belvinor.android.box.ui.wallpaper.WallpaperUploadFragment.setupView.<anonymous>.<anonymous>.<anonymous> (WallpaperUploadFragment.kt:46)");
                    }
                    WallpaperUploadFragment wallpaperUploadFragment2 = this.fragment;
                    FileContentViewModel uploadUiState = wallpaperUploadFragment2.getViewModel();
                    // The replaceable group keeps the remembered dispatcher at a stable slot and
                    // must be closed by endReplaceableGroup below.
                    composer.startReplaceableGroup(1946534806);
                    boolean changedInstance = composer.changedInstance(wallpaperUploadFragment2);
                    Object obj = composer.rememberedValue();
                    // A new dispatcher is made only when the fragment instance changed or nothing
                    // is remembered yet, so recompositions reuse the same Function0.
                    if (changedInstance || obj == Composer.Companion.getEmpty()) {
                        obj = new ActionDispatcher(wallpaperUploadFragment2, 27);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction = (Function0) obj;
                    composer.endReplaceableGroup();
                    WallPaperUploadKt.WallpaperUpload(uploadUiState, onAction, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) e0;
                int changed = ((Number) e1).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1524097392, changed, -1, "io.belvinor.android.box.ui.wallpaper.WallpaperUploadFragment.setupView.<anonymous>.<anonymous> (WallpaperUploadFragment.kt:45)");
                    }
                    WallpaperUploadFragment wallpaperUploadFragment = this.fragment;
                    // Builds the inner level with actionId 0 under the same key its trace uses.
                    ActivityContentHost.BoxCompose(wallpaperUploadFragment, (Function2) ComposableLambdaKt.composableLambda(composer, 990047516, true, new SetupViewContent(wallpaperUploadFragment, 0)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
