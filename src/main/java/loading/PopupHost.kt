package loading

import android.widget.PopupWindow

/** Holds the popup made for [host] (a Context), created on first use by WidgetLambdaDispatcher 11. */
class PopupHost(val host: Any?) {
    var popup: PopupWindow? = null
}
