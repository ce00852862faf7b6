package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A row of the floating notification panel (panel.NotificationPanel): the notification's icon,
 * title and content. Tapping the row runs HomeActionLambda 16 (built with this binding).
 */
class NotificationItemBinding(
    private val rootView: View,
    @JvmField val ivIcon: ImageView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvContent: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
