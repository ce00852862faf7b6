/*
 * Chain of steps that guard and then start a wallpaper download, each step being an instance with
 * its own actionId. Step 3 checks that no download is running and asks for photo and video
 * permission. Step 2 requires login, step 1 shows the ad dialog keyed "download_wallpaper", and
 * step 0 marks the download as running and launches DownloadWallpaperJob on the IO dispatcher.
 * Each step hands the next one, built from the same context, scope, states, callback and material,
 * to the helper it calls.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.helpers2.DialogHelper;

import io.belvinor.android.box.data.MaterialData;

import kotlinx.coroutines.CoroutineDispatcher;
import app.ui.helpers2.WidgetAddSubmitAdKt;

public final class WallpaperDownloadAction implements Function0 {
    public final int actionId;
    public final Context context;
    public final MutableState downloading;
    public final CoroutineScope scope;
    public final Function1 onResult;
    public final MaterialData material;
    public final MutableState progress;

    /**
     * Starts the chain at step 3.
     */
    public WallpaperDownloadAction(Context context, MutableState downloading, CoroutineScope coroutineScope, Function1 callback1, MaterialData materialData, MutableState progress) {
        this.actionId = 3;
        this.context = context;
        this.downloading = downloading;
        this.scope = coroutineScope;
        this.onResult = callback1;
        this.material = materialData;
        this.progress = progress;
    }

    /**
     * Takes the step explicitly; used here for steps 1 and 2.
     */
    public WallpaperDownloadAction(Context context, CoroutineScope coroutineScope, MutableState downloading, Function1 callback1, MaterialData materialData, MutableState progress, int actionId) {
        this.actionId = actionId;
        this.context = context;
        this.scope = coroutineScope;
        this.downloading = downloading;
        this.onResult = callback1;
        this.material = materialData;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Set before the job is launched, so a second tap that reaches step 3 meanwhile
                // sees true and does nothing.
                this.downloading.setValue(Boolean.TRUE);
                CoroutineDispatcher ioScheduler = Dispatchers.getIO();
                DownloadWallpaperJob job = new DownloadWallpaperJob(this.context, this.onResult, this.material, this.downloading, this.progress);
                // The job gets the same downloading and progress states as well as the onResult
                // callback.
                BuildersKt.launch(this.scope, ioScheduler, CoroutineStart.DEFAULT, (scope, continuation) -> job.run(continuation));
                return Unit.INSTANCE;
            case 1:
                Context context = this.context;
                // This constructor's parameter order fixes the step at 0.
                WallpaperDownloadAction wallpaperDownloadAction = new WallpaperDownloadAction(this.scope, this.downloading, this.context, this.onResult, this.material, this.progress);
                WidgetAddSubmitAdKt.showWidgetAddSubmitAdIfEnabled(context, "download_wallpaper", "", wallpaperDownloadAction);
                return Unit.INSTANCE;
            case 2:
                Context context2 = this.context;
                WallpaperDetailKtKt.requireLogin(context2, new WallpaperDownloadAction(context2, this.scope, this.downloading, this.onResult, this.material, this.progress, 1));
                return Unit.INSTANCE;
            default:
                // Only start when no download is already running
                if (!((Boolean) this.downloading.getValue())) {
                    DialogHelper.requestPhotoVideoOnly(this.context, new WallpaperDownloadAction(this.context, this.scope, this.downloading, this.onResult, this.material, this.progress, 2));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds step 0; it differs from the first constructor only in parameter order.
     */
    public WallpaperDownloadAction(CoroutineScope coroutineScope, MutableState downloading, Context context, Function1 callback1, MaterialData materialData, MutableState progress) {
        this.actionId = 0;
        this.scope = coroutineScope;
        this.downloading = downloading;
        this.context = context;
        this.onResult = callback1;
        this.material = materialData;
        this.progress = progress;
    }
}
