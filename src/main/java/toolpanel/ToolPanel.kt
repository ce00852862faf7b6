package toolpanel

import android.view.View
import android.view.WindowManager

/** A tool panel shown as a window view; [close] removes it (WidgetLambdaDispatcher 15). */
class ToolPanel(private val windowManager: WindowManager, private val view: View) {
    fun close() {
        if (view.isAttachedToWindow) windowManager.removeView(view)
    }
}
