package autofill

import android.app.Service
import android.view.accessibility.AccessibilityNodeInfo

/** One step of an auto-fill rule, run by the float window's service on the app's node with the content to fill (WidgetLambdaDispatcher 16). */
interface FillAction {
    fun perform(service: Service, node: AccessibilityNodeInfo, content: String)
}
