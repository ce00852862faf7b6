package io.belvinor.android.box.setting.domain

import android.view.ViewGroup
import app.explore.ui.ExploreItemBinder
import io.belvinor.android.box.binding.BindingViewHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import android.view.LayoutInflater
import app.viewbinding.ContentPanelWithStatusBinding

class MySubscribeSmallWidgetAdapter(
    parent: ViewGroup,
    materializer: Function3<Any?, Any?, Any?, Any?>
) : BindingViewHolder<ContentPanelWithStatusBinding, ExploreItemData<ExploreItemDefaultEntry>>(
    parent,
    materializer as (LayoutInflater, ViewGroup, Boolean) -> ContentPanelWithStatusBinding
) {
    /**
     * Same item type as the large and medium adapters; only the binding and the first binder
     * argument differ (2 here, 0 large, 1 medium).
     */
    override fun getUpdater(item: ExploreItemData<ExploreItemDefaultEntry>): Function1<ContentPanelWithStatusBinding, Unit> {
        return { ExploreItemBinder(2, item).invoke(it) }
    }

    companion object {
        /** The explore item type this holder is registered for in ExploreItemAdapter. */
        const val VIEW_TYPE = 0
    }
}
