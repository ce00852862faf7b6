package keyboard

import android.app.Activity
import android.view.View

/**
 * Watches the activity's content view for the soft keyboard and tells [toggleListeners] whether
 * it is open and its height (0 when it is closed), as the web page's listener (ComposeLambda
 * kind 20: a Boolean, then the height) takes them. Observing starts on construction; callers remove [layoutListener]
 * from the content view's tree observer when they are done.
 */
class KeyboardHelper(activity: Activity) {
    val toggleListeners = ArrayList<(Boolean, Int) -> Any?>()

    private val content: View = activity.findViewById<View>(android.R.id.content)!!

    val layoutListener = KeyboardLayoutObserver(this)

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun contentView(): View = content
}
