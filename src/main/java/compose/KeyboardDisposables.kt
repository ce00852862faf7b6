package compose

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import keyboard.KeyboardVisibilityHelper

/** Disposing removes the helper's layout listener from the content view. */
class DisposableResult(val helper: KeyboardVisibilityHelper, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        val content = (helper.host as Activity).findViewById<View>(android.R.id.content)
        helper.listener?.let { content?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        helper.listener = null
    }
}

/** A lazy list's content type per index: the item's class. */
class ListItemLambda(val items: List<*>, val kind: Int, val flag: Boolean) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass?.name
}
