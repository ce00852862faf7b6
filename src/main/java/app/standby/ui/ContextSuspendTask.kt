/*
 * Runs a ContextLaunchLambda built from the widget state and context inside coroutineScope,
 * suspending until the block completes.
 */
package app.standby.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun ContextSuspendTask(widgetState: WidgetStateHolder, context: Context) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope(ContextLaunchLambda(widgetState, context, null) as suspend CoroutineScope.() -> Any?)
}
