package app.cache

import android.graphics.drawable.Drawable

/** Drawable-based icon source. Never reported as loaded. */
data class DrawableIcon(val drawable: Drawable) : StatusSource {
    /**
     * Constant false whatever the drawable, so callers checking isLoaded never treat this source
     * as ready.
     */
    override val isLoaded = false
    override val result = drawable

    override fun toString(): String = "App(icon=$drawable)"
}
