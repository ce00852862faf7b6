package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The floating window's binding: the group hidden on expand, the title and content texts, the
 * container the expansion animates and the touch layer (HomeDialogHandler 5). No layout in res
 * names it.
 */
class FloatingWindowBinding(
    private val rootView: View,
    @JvmField val groupView: View,
    @JvmField val tvTitle: TextView,
    @JvmField val tvContent: TextView,
    @JvmField val layContainer: View,
    @JvmField val layTouch: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
