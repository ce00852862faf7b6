package callbacks

import app.viewbinding.SearchBarBinding

/**
 * A standby slot's size callback (CropCallbackReference 0, through the container's
 * viewext.LayoutChangeListener): kind 5 gives the slot's edit menu (SearchBarBinding.menu, the
 * overlay with the change/remove actions) the size the widget container was laid out with, so the
 * menu covers exactly the slot.
 */
class SlotSizeCallback(private val bar: SearchBarBinding, private val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        val menu = bar.menu
        // Posted: the new size is applied after the layout pass that reported it.
        menu.post {
            val params = menu.layoutParams
            if (params != null && (params.width != width || params.height != height)) {
                params.width = width
                params.height = height
                menu.layoutParams = params
            }
        }
    }
}
