package ext

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.explore3.setClickListenerSafe
import app.sentry.AppContextHolder

/** Clicks, press feedback, colours and the clipboard. */
object ViewExt {
    /** Clicks within half a second of the last handled one are dropped (setClickListenerSafe). */
    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = view.setClickListenerSafe { action(it) }

    /** Dims the view while it is pressed; the touch still reaches its click listener. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun applyClickEffect(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }

    @JvmStatic
    fun colorOf(view: View, colorRes: Int): Int = view.context.getColor(colorRes)

    @JvmStatic
    fun copyToClipboard(text: String) {
        val clipboard = AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
