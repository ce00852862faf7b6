package floatwindow

import android.app.Service
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo

/**
 * The floating window a service shows over other apps: [dragView] is the window's view, moved
 * through [windowManager] (AccountCenter 10) and removed by [dismiss] (AccountCenter 9,
 * WidgetLambdaDispatcher 16); [currentRoot] is the node of the app the window sits over.
 */
class ProbeWindowManager(val service: Service) {
    var dragView: View? = null

    /** The auto-fill config per package name of the app the window sits over (WidgetLambdaDispatcher 16). */
    val configs = HashMap<CharSequence, autofill.FillConfig>()

    fun dismiss() {
        dragView?.let { windowManager?.removeView(it) }
        dragView = null
    }

    companion object {
        @JvmStatic
        var windowManager: WindowManager? = null

        @JvmStatic
        var currentRoot: AccessibilityNodeInfo? = null
    }
}
