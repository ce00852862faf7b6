package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** The explore widget dialog's binding: the apply frame with its loading view and title, the widget preview container and the small image (HomeDialogHandler 2-4). No layout in res names it. */
class DialogExploreWidgetBinding(
    private val rootView: View,
    @JvmField val loadingView: View,
    @JvmField val frameLayout: View,
    @JvmField val titleView: View,
    @JvmField val layWidget: ViewGroup,
    @JvmField val ivSmallImage: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
