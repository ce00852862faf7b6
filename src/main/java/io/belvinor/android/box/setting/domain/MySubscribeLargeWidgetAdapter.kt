package io.belvinor.android.box.setting.domain

import android.view.ViewGroup
import app.explore.ui.ExploreItemBinder
import app.function.Callback1
import app.function.ModifierMaterializer
import io.belvinor.android.box.binding.BindingViewHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import viewbinding.LayoutContentPanelBinding

class MySubscribeLargeWidgetAdapter(
    parent: ViewGroup,
    materializer: ModifierMaterializer
) : BindingViewHolder<LayoutContentPanelBinding, ExploreItemData<ExploreItemDefaultEntry>>(
    parent,
    materializer
) {
    /**
     * Same item type as the medium and small adapters; only the binding and the first binder
     * argument differ (0 here, 1 medium, 2 small).
     */
    override fun getUpdater(item: ExploreItemData<ExploreItemDefaultEntry>): Callback1<LayoutContentPanelBinding> {
        return ExploreItemBinder(0, item)
    }
}
