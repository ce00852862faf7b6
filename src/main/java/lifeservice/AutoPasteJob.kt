package lifeservice

import android.view.accessibility.AccessibilityNodeInfo
import floatwindow.ProbeWindowManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The auto paste after an auto-fill (kind 2, WidgetLambdaDispatcher 12): pastes the clipboard into
 * the focused input of the current root node.
 */
class AutoPasteJob(private val kind: Int, private val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val root = ProbeWindowManager.currentRoot ?: return
        root.findFocus(AccessibilityNodeInfo.FOCUS_INPUT)?.performAction(AccessibilityNodeInfo.ACTION_PASTE)
    }
}
