/*
 * Turns a PlaybackTracker into a no-argument function. The int given to the constructor fixes
 * which branch every later invoke takes. Nothing is cached: each call reads the tracker again, so
 * the result follows its state at call time.
 */
package app.widget.action;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.appcompat.view.menu.OooO00o_2;

import app.measurement.PlaybackTracker;

import kotlin.jvm.functions.Function0;

public final class ServiceValueSupplier implements Function0 {
    public final int kind;
    public final PlaybackTracker player;

    public ServiceValueSupplier(PlaybackTracker playerKt, int i) {
        this.kind = i;
        this.player = playerKt;
    }

    @Override
    public final Object invoke() {
        // kind 0 builds a log line, any other kind returns the widget manager
        switch (this.kind) {
            case 0:
                // The queued duration goes in first and the label second, and the result of
                // OooO00o_2.OooOO0 is returned unchanged.
                return OooO00o_2.OooOO0(this.player.getQueuedDuration(), "updateMusicPosition ");
            default:
                // Whatever getQueueTimes returns must be a Context; any other object makes this
                // cast throw ClassCastException before the manager is looked up.
                return AppWidgetManager.getInstance((Context) this.player.getQueueTimes());
        }
    }
}
