package viewutil

import android.view.View
import app.explore3.setClickListenerSafe

/** Clicks, visibility and sizes of views. */
object ViewUtils {
    /** Clicks within half a second of the last handled one are dropped (setClickListenerSafe). */
    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = view.setClickListenerSafe { action(it) }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Sets the layout width and height in pixels; a null one is left as it is. flags is the callers'
     * mask of left-out arguments.
     */
    @JvmStatic
    fun setSize(view: View, width: Int?, height: Int?, flags: Int) {
        val params = view.layoutParams ?: return
        if (width != null) params.width = width
        if (height != null) params.height = height
        view.layoutParams = params
    }
}
