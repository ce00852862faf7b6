package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The live page's binding: its content container, clipped to rounded corners (settings.ActionDispatcher 5). */
class ActivityLiveBinding(
    private val rootView: View,
    @JvmField val container: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
