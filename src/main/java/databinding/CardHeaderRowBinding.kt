package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** A settings row's binding: title, icon, subtitle and value, filled from its styled attributes (AccountCenter 13). No layout in res names it. */
class CardHeaderRowBinding(
    private val rootView: View,
    @JvmField val tvTitle: TextView,
    @JvmField val ivIcon: ImageView,
    @JvmField val tvSubtitle: TextView,
    @JvmField val tvValue: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
