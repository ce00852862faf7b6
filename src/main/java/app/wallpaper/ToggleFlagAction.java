/*
 * Zero-argument action on a WallpaperViewModel, chosen by actionId: 0 clears the error flag, 1
 * inverts the loading flag, and any other value sets the error flag.
 */
package app.wallpaper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.upload2.WallpaperViewModel;

public final class ToggleFlagAction implements Function0 {
    public final int actionId;
    public final WallpaperViewModel holder;

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.holder.getError().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1: {
                WallpaperViewModel wallpaperViewModel = this.holder;
                // Reads the current loading value and writes its negation; a null value would
                // throw on unboxing.
                boolean loading = !(Boolean) wallpaperViewModel.getLoading().getValue();
                wallpaperViewModel.getLoading().setValue(loading);
                return Unit.INSTANCE;
            }
            default:
                this.holder.getError().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    /**
     * actionId is fixed at construction, so each instance performs one of the three changes every
     * time.
     */
    public ToggleFlagAction(WallpaperViewModel wallpaperViewModel, int i) {
        this.actionId = i;
        this.holder = wallpaperViewModel;
    }
}
