/*
 * List adapter that binds String? items into ListItemPhotoSelectBinding rows. Rows are inflated by
 * ListItemPhotoSelectBindingInflater. Binding each row is delegated to ActionLambda kind 14, which
 * receives this adapter, the item and its holder, so it has access to size, sharedState,
 * pendingUpdate and onAddClick.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import app.charging.ActionLambda
import app.page.AdLogMessageSupplier
import app.ui.action.Marker
import app.ui.binding.BaseBindingAdapter
import app.ui.list.SettingsLambda
import databinding.ListItemPhotoSelectBinding
import io.belvinor.android.box.binding.SimpleBindingViewHolder

class WidgetSizeItemBinder : BaseBindingAdapter<String?, ListItemPhotoSelectBinding>(), Marker {

    val sharedState = AdLogMessageSupplier(4)
    var size: String = "small"
    var pendingUpdate: Function1<Any?, Any?> = SettingsLambda(4)

    /** An empty slot's click (picker.PickImageLambda 20): the host's image picking. */
    var onAddClick: () -> Any? = {}

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ListItemPhotoSelectBinding =
        ListItemPhotoSelectBindingInflater::invoke

    override fun update(s: String?, helper: SimpleBindingViewHolder<ListItemPhotoSelectBinding>): Function1<Any?, Any?> =
        ActionLambda(this, s, helper, 14)
}
