/*
 * Pre-draw hook that refreshes the blur capture before each frame and returns true so drawing goes
 * ahead.
 */
package app.blur;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BlurViewImpl controller;

    public PreDrawListener(BlurViewImpl blurController) {
        this.controller = blurController;
    }

    @Override
    public boolean onPreDraw() {
        controller.blurContent();
        return true;
    }
}
