package app.utils

import android.view.View
import app.explore3.ViewUtils as PressEffects
import app.sentry.AppContextHolder

/** [value] dp in pixels, at the application's display density. */
fun dp(value: Float): Float = value * AppContextHolder.getContext().resources.displayMetrics.density

/** Dims the view while it is pressed (the login page's frames). */
fun View.setupTouchFeedback() = PressEffects.applyPressEffect(this)
