package databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/**
 * The floating notification panel's binding: its pin button, drawn selected while the panel is
 * pinned (HomeActionLambda 17 redraws it through NotificationPanel.refresh).
 */
class FloatPanelBinding(
    private val rootView: View,
    @JvmField val ivPin: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
