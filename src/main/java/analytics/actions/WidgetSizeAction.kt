/*
 * Sets a PreviewLayoutHolder's config to the given widget size type, using SIZE_TYPE_UNSPECIFIED
 * when sizeType is null.
 */
package analytics.actions

import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType

class WidgetSizeAction(
    private val sizeType: WidgetSizeType?,
    private val variant: Int,
) : (PreviewLayoutHolder) -> Unit {
    override fun invoke(receiver: PreviewLayoutHolder) {
        receiver.setConfig(sizeType ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED)
    }
}
