package contextutil

import android.content.ContextWrapper
import app.language.ui.LocaleUtils
import kotlinx.coroutines.CoroutineScope

/**
 * A lifecycle service's language watch (BaseLifecycleService.onCreate, in its lifecycle scope):
 * keeps the service's resources in the app's language while it runs (LocaleUtils.setupLocale).
 */
class ContextObserveBlock(
    private val context: ContextWrapper,
    private val first: Any?,
    private val second: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LocaleUtils.setupLocale(context)
    }
}
