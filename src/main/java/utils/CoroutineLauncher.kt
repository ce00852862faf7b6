package utils

import android.content.res.Configuration
import app.sentry.AppContextHolder

/**
 * The app's night-mode check for the widget layouts that come in a dark and a light variant.
 */
object CoroutineLauncher {

    /** True when the application's current configuration is in night mode. */
    @JvmStatic
    fun isDarkMode(): Boolean {
        val uiMode = AppContextHolder.context.resources.configuration.uiMode
        return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
