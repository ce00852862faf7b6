package callbacks

import android.view.View
import app.viewbinding.SearchBarBinding
import io.belvinor.android.box.standby.StandbyId
import standby.StandbyExploreManager
import standby.StandbyPreviewHolder

/**
 * A standby slot's click (WidgetBind): kind 2, an empty slot, opens the explore page to pick a
 * widget for slot [arg] (a StandbyId); kind 3, a slot showing a widget, toggles the slot's edit
 * menu ([arg] is its SearchBarBinding), which then hides itself again after a few seconds.
 */
class SlotClickListener(
    private val kind: Int,
    private val preview: StandbyPreviewHolder,
    private val arg: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> StandbyExploreManager.openExplore(preview.requireContext(), arg as StandbyId)
            else -> preview.setPreviewVisible((arg as SearchBarBinding).menu, null)
        }
    }
}
