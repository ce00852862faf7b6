package explore

import android.view.accessibility.AccessibilityEvent
import app.explore.ui.AccessibilityEventHandler
import io.belvinor.android.box.setting.domain.WidgetAccessibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Wait before the root is read. The tree states no figure for it, so it is the neutral value: the
 * root is read as soon as the event's job runs.
 */
private const val ROOT_DELAY_MS = 0L

/**
 * WidgetAccessibility's event job (onAccessibilityEvent): after the wait, the root node of the
 * active window of the running service goes with the event to AccessibilityEventHandler, which
 * keeps it (TaskRef.accessibilityNode) and hands both to the service's listeners. Nothing runs
 * when no service is running or no window is active.
 */
suspend fun AccessibilityEvent.findRootAfterDelay() {
    delay(ROOT_DELAY_MS)
    val service = WidgetAccessibility.running?.get() ?: return
    val root = service.rootInActiveWindow ?: return
    @Suppress("UNCHECKED_CAST")
    val handler = (AccessibilityEventHandler(root, service, this, null) as Any) as suspend CoroutineScope.() -> Unit
    coroutineScope { handler() }
}
