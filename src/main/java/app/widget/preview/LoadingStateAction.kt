/*
 * Ends the loading state on a LoadingPageBinding: it re-enables the action layout, sets the
 * loading view to gone and shows the title.
 */
package app.widget.preview

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.viewbinding.LoadingPageBinding

internal class LoadingStateAction(
    private val binding: LoadingPageBinding
) : Function0<Unit> {

    override fun invoke() {
        binding.actionLayout.isEnabled = true
        binding.loadingView.isGone = true
        binding.titleView.isVisible = true
    }
}
