package io.belvinor.android.box.setting.domain

import android.view.ViewGroup
import app.explore.ui.ExploreItemBinder
import io.belvinor.android.box.binding.BindingViewHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import android.view.LayoutInflater
import app.viewbinding.ContentPanelBinding

class MySubscribeLargeWidgetAdapter(
    parent: ViewGroup,
    materializer: Function3<Any?, Any?, Any?, Any?>
) : BindingViewHolder<ContentPanelBinding, ExploreItemData<ExploreItemDefaultEntry>>(
    parent,
    materializer as (LayoutInflater, ViewGroup, Boolean) -> ContentPanelBinding
) {
    /**
     * Same item type as the medium and small adapters; only the binding and the first binder
     * argument differ (0 here, 1 medium, 2 small).
     */
    override fun getUpdater(item: ExploreItemData<ExploreItemDefaultEntry>): Function1<ContentPanelBinding, Unit> {
        return { ExploreItemBinder(0, item).invoke(it) }
    }

    companion object {
        /** The explore item type this holder is registered for in ExploreItemAdapter. */
        const val VIEW_TYPE = 2
    }
}
