package app.ui.list

import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

/**
 * The free colour picker's confirm button (ColorItemDelegate position 0): the picked colour becomes
 * the adapter's selected colour, which reloads the swatches and reports the colour.
 */
class AdOwner(private val adapter: ColorItemDelegate) : ColorEnvelopeListener {
    override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
        adapter.setSelectedColor(envelope.color)
    }
}
