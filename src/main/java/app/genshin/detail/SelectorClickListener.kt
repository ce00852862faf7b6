/*
 * Click handler for the account selector: type 0 passes the selected index to onConfirm, and every
 * type then hides the selector.
 */
package app.genshin.detail

import android.view.View
import io.belvinor.android.box.ui.genshin.GenshinAccountSelector

class SelectorClickListener(
    private val selector: GenshinAccountSelector,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            // type 0 confirms the current selection, any other type only dismisses
            0 -> {
                // The fragment's onConfirm uses this index to read viewModel.accounts.
                selector.onConfirm?.invoke(selector.selectedIndex)
                selector.visibility = View.GONE
            }
            else -> selector.visibility = View.GONE
        }
    }
}
