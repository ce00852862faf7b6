/*
 * Writes a locale into the context's resource configuration, then hands the locale to the optional
 * callback.
 */
package app.language.ui

import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class LocaleUpdateCoroutine(
    private val context: ContextWrapper,
    private val callback: (suspend (locale: Locale) -> Unit)?
) {
    suspend fun invoke(locale: Locale) {
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        // Runs only after the resources are updated, and a null callback is skipped.
        callback?.invoke(locale)
    }
}
