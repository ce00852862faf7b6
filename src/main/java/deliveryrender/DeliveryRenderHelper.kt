package deliveryrender

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import databinding.WidgetDeliveryEmptyBinding

/**
 * The delivery widget's content view without query data (logged out, or the query failed): the
 * widget's no-package layout, since the tree states no other default content for it.
 */
class DeliveryRenderHelper {
    companion object {
        @JvmStatic
        fun createDefaultView(context: Context): View = WidgetDeliveryEmptyBinding.inflate(LayoutInflater.from(context)).root
    }
}
