package analytics.actions

import trackingproto.SizeType
import trackingproto.WidgetInfoProvider

class WidgetSizeAction(
    private val sizeType: SizeType?,
    private val variant: Int,
) : WidgetInfoProvider.() -> Unit {
    /**
     * Variant is not consulted; only the size is applied.
     */
    override fun invoke(receiver: WidgetInfoProvider) {
        // A null size is written as unspecified so the field is always set.
        receiver.setSize(sizeType ?: SizeType.SIZE_TYPE_UNSPECIFIED)
    }
}
