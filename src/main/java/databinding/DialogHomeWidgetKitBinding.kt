package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The hot widget-kit dialog's binding: its title text (HomeDialogHandler 9). No layout in res names it. */
class DialogHomeWidgetKitBinding(
    private val rootView: View,
    @JvmField val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
