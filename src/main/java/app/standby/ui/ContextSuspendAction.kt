/*
 * Runs a ContextLaunchLambda built from the widget state and context as a coroutineScope block,
 * suspending until that block finishes.
 */
package app.standby.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun ContextSuspendAction(widgetState: WidgetStateHolder, context: Context) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope(ContextLaunchLambda(widgetState, context, null) as suspend CoroutineScope.() -> Any?)
}
