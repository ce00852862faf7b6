package contextutil

import android.content.Context
import android.content.ContextWrapper
import app.language.ui.LocaleUtils
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

/**
 * The app-language context of a service (BaseLifecycleService): [wrap] gives its base context the
 * app's language, as activities get it (LocaleUtils.wrapBaseContext); [contextState] is the app's
 * language.
 */
object ContextHelper {
    val contextState: StateFlow<Locale> get() = LocaleUtils.localeFlow

    fun wrap(who: ContextWrapper, base: Context): Context = LocaleUtils.wrapBaseContext(who, base)
}
