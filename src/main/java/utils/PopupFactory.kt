package utils

import android.content.Context
import android.view.View
import android.widget.PopupWindow

/** Makes the popup window of a kind for a context; [content] is its view when given (WidgetLambdaDispatcher 11 passes none). */
object PopupFactory {
    @JvmStatic
    fun create(context: Context, kind: Int, content: View?): PopupWindow {
        val popup = PopupWindow(context)
        if (content != null) popup.contentView = content
        return popup
    }
}
