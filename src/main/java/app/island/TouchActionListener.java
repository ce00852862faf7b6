/*
 * Collapses the music player when a touch lands outside the view, by passing the held binding to
 * the controller's collapseMusic.
 */
package app.island;

import android.view.MotionEvent;
import android.view.View;

import app.viewbinding.PlayerBinding;

public final class TouchActionListener implements View.OnTouchListener {
    public final ZenteNixController controller;
    public final PlayerBinding binding;

    public TouchActionListener(ZenteNixController zenteNixController, PlayerBinding playerBinding) {
        this.controller = zenteNixController;
        this.binding = playerBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 4 = MotionEvent.ACTION_OUTSIDE
        if (motionEvent != null && motionEvent.getAction() == 4) {
            this.controller.collapseMusic(this.binding);
        }
        // Returning false leaves every event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
