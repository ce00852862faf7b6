/*
 * Callback that ends a list item's loading state: it re-enables the item frame, hides the loading
 * view and shows the title.
 */
package app.widget.preview

import android.view.View
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding

class LoadingStateAction2(val binding: ListItemMyWidgetBinding, val type: Int) : () -> Unit {
    override fun invoke() {
        // Each type value, including any not matched below, applies the same three changes, so
        // type does not change the outcome.
        when (type) {
            0 -> {
                binding.frameLayout.isEnabled = true
                binding.loadingView.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
            }
            1 -> run {
                binding.frameLayout.isEnabled = true
                binding.loadingView.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
            }
            else -> {
                binding.frameLayout.isEnabled = true
                binding.loadingView.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
            }
        }
    }
}
