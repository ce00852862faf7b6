/*
 * Applies each locale from LocaleUtils.localeFlow to the context, skipping any that match its
 * current language.
 */
package app.language.ui

import android.content.ContextWrapper
import java.util.Locale

class LocaleSetupCoroutine(
    private val context: ContextWrapper,
    private val callback: (suspend (Locale) -> Unit)?
) {
    suspend fun invoke() {
        val localeFlow = LocaleUtils.localeFlow
        val customFlow = SwitchFlow(0, localeFlow, context)
        val updateCoroutine = LocaleUpdateCoroutine(context, callback)
        // Suspends while the flow emits, and each passing locale is applied in turn.
        customFlow.collect { value -> updateCoroutine.invoke(value as Locale) }
    }
}
