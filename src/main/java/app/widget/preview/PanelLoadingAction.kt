package app.widget.preview

import android.view.View
import databinding.DialogExploreDetailBinding

/**
 * Ends the apply loading state of an explore dialog (HomeDialogHandler passes three of these to
 * the apply call): the frame is enabled again, the loading view goes and the title shows. Every
 * kind takes the same steps, as LoadingStateAction2 does for the widget list.
 */
class PanelLoadingAction(private val binding: DialogExploreDetailBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        binding.frameLayout.isEnabled = true
        binding.loadingView.visibility = View.GONE
        binding.titleView.visibility = View.VISIBLE
    }
}
