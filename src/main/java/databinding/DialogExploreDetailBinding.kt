package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The explore detail dialog's binding: the apply frame, its loading view and title (HomeDialogHandler 0/1). No layout in res names it. */
class DialogExploreDetailBinding(
    private val rootView: View,
    @JvmField val loadingView: View,
    @JvmField val frameLayout: View,
    @JvmField val titleView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
