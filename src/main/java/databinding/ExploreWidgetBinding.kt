package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** An explore widget row's binding: the name, the content frame and the two preview images (AccountCenter 6). No layout in res names it. */
class ExploreWidgetBinding(
    private val rootView: View,
    @JvmField val tvName: TextView,
    @JvmField val layContent: ConstraintLayout,
    @JvmField val ivMediumImage: ImageView,
    @JvmField val ivSmallOrLargeImage: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
