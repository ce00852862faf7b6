/*
 * A callable action that, when invoked, re-enables the frame layout, hides the loading view and
 * shows the first text view.
 */
package app.widget.preview

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.WidgetPreviewBinding

// Hides the loading indicator and shows the content again, whatever the mode.
class ShowContentAction(
  private val binding: WidgetPreviewBinding,
  private val mode: Int
) : () -> Unit {
  override fun invoke() {
    // Mode 0, mode 1 and any other value each run the same three steps in the same order.
    when (mode) {
      0 -> with(binding) {
        frameLayout.isEnabled = true
        loadingView.isGone = true
        textOne.isVisible = true
      }

      1 -> with(binding) {
        frameLayout.isEnabled = true
        loadingView.isGone = true
        textOne.isVisible = true
      }

      else -> with(binding) {
        frameLayout.isEnabled = true
        loadingView.isGone = true
        textOne.isVisible = true
      }
    }
  }
}
