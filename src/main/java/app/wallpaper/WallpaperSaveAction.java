/*
 * Two-step action for saving a wallpaper. The default step passes a step-0 copy to requireLogin.
 * Step 0 shows the ad dialog keyed "wallpaper" with the material id, handing it a
 * WallpaperClickAction that carries the scope, context, callbacks and image request. The material
 * itself is read only for its id.
 */
package app.wallpaper;

import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.helpers2.DialogHelper;

import image.ImageLoadRequest;

import io.belvinor.android.box.data.MaterialData;

public final class WallpaperSaveAction implements Function0 {
    public final int actionId;
    public final Context context;
    public final MaterialData material;
    public final CoroutineScope scope;
    public final Function1 callback;
    public final ImageLoadRequest imageRequest;
    public final Function1 onDone;

    /**
     * actionId 0 is the ad step; any other value is the login step.
     */
    public WallpaperSaveAction(Context context, MaterialData materialData, CoroutineScope coroutineScope, Function1 callback1, ImageLoadRequest imageRequest, Function1 callback12, int actionId) {
        this.actionId = actionId;
        this.context = context;
        this.material = materialData;
        this.scope = coroutineScope;
        this.callback = callback1;
        this.imageRequest = imageRequest;
        this.onDone = callback12;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                Context context = this.context;
                String id = this.material.getId();
                // A material without an id is reported with an empty id instead of null.
                if (id == null) {
                    id = "";
                }
                WallpaperClickAction wallpaperClickAction = new WallpaperClickAction(this.scope, this.context, this.callback, this.imageRequest, this.onDone);
                DialogHelper.showWidgetAddSubmitAdIfEnabled(context, "wallpaper", id, wallpaperClickAction);
                return Unit.INSTANCE;
            default:
                Context context3 = this.context;
                // The copy keeps every field, so the ad step sees the same material and callbacks.
                WallpaperDetailKtKt.requireLogin(context3, new WallpaperSaveAction(context3, this.material, this.scope, this.callback, this.imageRequest, this.onDone, 0));
                return Unit.INSTANCE;
        }
    }
}
