package uikit

import android.view.View
import app.explore3.setClickListenerSafe

/** Clicks and colours for the dialog views. */
object ViewUtils {
    @JvmStatic
    fun getColor(colorRes: Int, view: View): Int = view.context.getColor(colorRes)

    /** Clicks within half a second of the last handled one are dropped (setClickListenerSafe). */
    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = view.setClickListenerSafe { action(it) }
}
