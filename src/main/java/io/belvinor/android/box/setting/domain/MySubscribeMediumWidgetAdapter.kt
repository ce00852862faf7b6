package io.belvinor.android.box.setting.domain

import android.view.ViewGroup
import app.explore.ui.ExploreItemBinder
import app.function.Callback1
import app.function.ModifierMaterializer
import io.belvinor.android.box.binding.BindingViewHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import viewbinding.LayoutProfileBinding

class MySubscribeMediumWidgetAdapter(
    parent: ViewGroup,
    materializer: ModifierMaterializer
) : BindingViewHolder<LayoutProfileBinding, ExploreItemData<ExploreItemDefaultEntry>>(
    parent,
    materializer
) {
    /**
     * Same item type as the large and small adapters; only the binding and the first binder
     * argument differ (1 here, 0 large, 2 small).
     */
    override fun getUpdater(item: ExploreItemData<ExploreItemDefaultEntry>): Callback1<LayoutProfileBinding> {
        return ExploreItemBinder(1, item)
    }
}
