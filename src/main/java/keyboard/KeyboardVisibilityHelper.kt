package keyboard

import android.content.Context
import android.view.ViewTreeObserver

/** Holds the host a keyboard listener watches and the listener while it is attached. */
class KeyboardVisibilityHelper(val host: Context) {
    var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
}
