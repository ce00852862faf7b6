package app.utils

import android.view.View
import app.explore3.setClickListenerSafe
import app.explore3.ViewUtils as PressEffects
import app.sentry.AppContextHolder

/** [value] dp in pixels, at the application's display density. */
fun dp(value: Float): Float = value * AppContextHolder.getContext().resources.displayMetrics.density

/** Dims the view while it is pressed (the login page's frames). */
fun View.setupTouchFeedback() = PressEffects.applyPressEffect(this)

/**
 * Dims the view while pressed and hands a tap (repeats within half a second dropped) to [onClick]
 * with the view (the album photo page's own-photo action, PhotoItemBinder 0).
 */
fun View.setupTouchFeedback(onClick: (Any?) -> Any?) {
    PressEffects.applyPressEffect(this)
    setClickListenerSafe { onClick(it) }
}
