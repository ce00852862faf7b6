package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A standby slot's preview binding as StandbyVipCollector reads it: the root and the require-VIP
 * mark shown while the slot's widget needs VIP the user lacks. No layout in res names it.
 */
class StandbyPreviewBinding(
    private val rootView: View,
    @JvmField val requireVip: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
