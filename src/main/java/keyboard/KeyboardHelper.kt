package keyboard

import android.app.Activity
import android.view.View

/**
 * Watches the activity's content view for the soft keyboard and tells [toggleListeners] its
 * height (0 when it is closed). Observing starts on construction; callers remove [layoutListener]
 * from the content view's tree observer when they are done.
 */
class KeyboardHelper(activity: Activity) {
    val toggleListeners = ArrayList<(Int) -> Any?>()

    private val content: View = activity.findViewById<View>(android.R.id.content)!!

    val layoutListener = KeyboardLayoutObserver(this)

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun contentView(): View = content
}
