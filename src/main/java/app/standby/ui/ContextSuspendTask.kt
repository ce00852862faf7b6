package app.standby.ui

import android.content.Context
import kotlinx.coroutines.coroutineScope

/**
 * Same body as ContextSuspendAction: suspends until the block and its children complete.
 */
suspend fun ContextSuspendTask(widgetState: WidgetStateHolder, context: Context) {
    coroutineScope(WidgetStateBlock(widgetState, context))
}
