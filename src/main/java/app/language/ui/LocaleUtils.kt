/*
 * Keeps the app's chosen locale in a state flow and applies it to Android resources, with
 * Locale.ROOT meaning no locale has been loaded yet. The first wrapBaseContext call loads the
 * stored code from shared preferences into the flow, then returns a context configured for that
 * locale. setupLocale runs that load for an existing context and then reapplies every later locale
 * to its resources, while updateLocale stores and publishes a new choice. currentLanguageCode
 * reflects the stored choice only after one of these has run.
 */
package app.language.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal object LocaleUtils {
    /**
     * Locale.ROOT is the not-loaded marker checked in wrapBaseContext and skipped by setupLocale.
     */
    val localeState = MutableStateFlow<Locale>(Locale.ROOT)
    val localeFlow: StateFlow<Locale> = localeState.asStateFlow()
    val supportedLanguages =
        setOf(
            "en",
            "zh",
            "ja",
            "ko",
            "es",
            "th",
            "pt",
            "fr",
            "de",
        )

    // 是否支持手机系统语言
    val systemLanguageSupported =
        supportedLanguages.contains(systemLocale().language)

    fun wrapBaseContext(
        who: ContextWrapper,
        base: Context,
    ): Context {
        if (localeFlow.value == Locale.ROOT) {
            base.getSharedPreferences("widget_lab_i18n", Context.MODE_PRIVATE).apply {
                val code = getString("key_app_locale_code", null)
                // A stored code outside supportedLanguages is ignored; the fallback is only
                // Chinese or English, so a system language of "ja" gives English even though "ja"
                // is supported.
                val lastLocale = if (code != null && supportedLanguages.contains(code)) {
                    Locale(code)
                } else {
                    val systemLanguage =
                        ConfigurationCompat
                            .getLocales(Resources.getSystem().configuration)
                            .get(0)
                            ?.language
                    if (systemLanguage == Locale.CHINESE.language) Locale.CHINESE else Locale.ENGLISH
                }
                localeState.update { lastLocale }
            }
        }
        // Only the language is compared, so a configuration whose first locale is "zh" with
        // another region counts as matching "zh" and base is returned unchanged.
        val baseLanguage = localeFlow.value
        val configuration = base.resources.configuration
        // 语言没有更新，直接使用 base
        if (baseLanguage.isSameLocale(
                ConfigurationCompat.getLocales(configuration).get(0),
            )
        ) {
            return base
        }
        val resources = base.resources
        val config = Configuration(resources.configuration)
        config.setLocale(baseLanguage)
        val newBase = base.createConfigurationContext(config)
        // Also rewrites base's own resources in place, so code still holding base sees the new
        // language too.
        resources.updateConfiguration(config, resources.displayMetrics)
        return newBase
    }

    /**
     * Keeps [context]'s resources (a service's) in the app's language: loads the stored language,
     * applies it, and applies it again on every later change. Suspends for as long as it watches.
     */
    suspend fun setupLocale(context: ContextWrapper) {
        wrapBaseContext(context, context.baseContext)
        // A StateFlow never completes, so this suspends until the caller's coroutine is cancelled;
        // the current value is delivered first and applied at once.
        localeFlow.collect { locale ->
            if (locale != Locale.ROOT) {
                val resources = context.resources
                val config = Configuration(resources.configuration)
                config.setLocale(locale)
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        }
    }

    /**
     * Switches the app to [locale]: stores its code where wrapBaseContext reads it and publishes
     * it, so setupLocale's watchers apply it at once and new contexts are wrapped with it.
     */
    fun updateLocale(context: Context, locale: Locale) {
        context.getSharedPreferences("widget_lab_i18n", Context.MODE_PRIVATE).edit()
            .putString("key_app_locale_code", locale.language)
            .apply()
        // StateFlow drops values equal to the current one, so choosing the same locale again
        // notifies no collector.
        localeState.update { locale }
    }

    fun currentLanguageCode() = localeFlow.value.language

    fun systemLocale(): Locale =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
            ?: Locale.ROOT

    fun isChineseLocale() = currentLanguageCode() == Locale.CHINESE.language

    /**
     * A null argument gives false.
     */
    fun Locale.isSameLocale(locale: Locale?) = this.language == locale?.language

    fun isSameLanguage(locale: Locale, other: Locale?) = locale.isSameLocale(other)
}
