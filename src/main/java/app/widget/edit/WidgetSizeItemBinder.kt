package app.widget.edit

import app.charging.ActionLambda
import app.page.AdLogMessageSupplier
import app.ui.action.Marker
import app.ui.binding.BaseBindingAdapter
import app.ui.list.SettingsLambda
import app.viewbinding.DoubleImageFrameBinding
import io.belvinor.android.box.binding.SimpleBindingViewHolder

/**
 * Adapter for the size choice rows; size starts as "small", matching the fragments' default.
 */
class WidgetSizeItemBinder : BaseBindingAdapter(), Marker {

    val sharedState = AdLogMessageSupplier(4)
    var size: String = "small"
    var pendingUpdate: Function1<Any?, Any?> = SettingsLambda(4)

    override fun getBindingInflater() = ListItemPhotoSelectBindingInflater

    /**
     * The casts assume list items are strings and holders wrap DoubleImageFrameBinding; anything
     * else throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun update(o: Any?, holder: SimpleBindingViewHolder<*>): Function1<Any?, Any?> {
        return update(o as String?, holder as SimpleBindingViewHolder<DoubleImageFrameBinding>)
    }

    fun update(s: String?, helper: SimpleBindingViewHolder<DoubleImageFrameBinding>): Function1<Any?, Any?> =
        ActionLambda(this, s, helper, 14)
}
