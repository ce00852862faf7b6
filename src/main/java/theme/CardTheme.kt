package theme

import app.sentry.AppContextHolder
import io.belvinor.android.box.R

/**
 * The colours of a weather card WeatherCardRenderer draws into a bitmap: kind 5 is its night
 * theme, kind 6 its day theme (the renderer builds one of each and picks by isDarkTheme).
 * Reading: the night card is light text on a dark card, the day card dark text on a white card,
 * in the app's black and white colours.
 */
class CardTheme(val owner: Any?, val kind: Int) {

    private val isNight: Boolean get() = kind == 5

    /** A colour int, for TextView.setTextColor. */
    fun textColor(): Int = AppContextHolder.context.getColor(if (isNight) R.color.white else R.color.black)

    /** A colour resource, for ImageHelper.roundRectDrawable. */
    fun backgroundColor(): Int = if (isNight) R.color.black else R.color.white

    /** The card's colour as a background resource, for a RemoteViews container (the MIUI weather widget). */
    fun backgroundRes(): Int = backgroundColor()
}
