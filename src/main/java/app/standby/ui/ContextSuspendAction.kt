package app.standby.ui

import android.content.Context
import kotlinx.coroutines.coroutineScope

/**
 * Runs the block in a child scope, so this returns only after all its child coroutines finish.
 */
suspend fun ContextSuspendAction(widgetState: WidgetStateHolder, context: Context) {
    coroutineScope(WidgetStateBlock(widgetState, context))
}
