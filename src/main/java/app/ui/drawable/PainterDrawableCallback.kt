/*
 * Connects an Android Drawable's callbacks to a DrawablePainter. Each invalidation increments the
 * owner's invalidation counter and copies the painter's current intrinsic size into the owner.
 * Scheduled frame runnables are posted to, and removed from, the main-thread handler.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable

internal class PainterDrawableCallback(private val owner: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        owner.invalidations.value++

        owner.size.value = owner.painter.intrinsicSize
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.value.removeCallbacks(what)
    }
}
