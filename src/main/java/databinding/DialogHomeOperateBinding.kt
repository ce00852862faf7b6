package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The home operation dialog's binding: its title and content texts (HomeDialogHandler 8). No layout in res names it. */
class DialogHomeOperateBinding(
    private val rootView: View,
    @JvmField val tvTitle: TextView,
    @JvmField val tvContent: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
