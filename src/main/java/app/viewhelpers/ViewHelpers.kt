package app.viewhelpers

import android.view.View
import app.explore3.setClickListenerSafe

/** View helpers CountDownPurchaseView uses. */
object ViewHelpers {
    /** The view's click runs [action] (through the tree's guarded click listener). */
    @JvmStatic
    fun bindAction(view: View, action: (View) -> Any?) = view.setClickListenerSafe(action)
}
