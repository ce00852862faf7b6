package io.belvinor.android.box.setting.domain

import android.view.ViewGroup
import app.explore.ui.ExploreItemBinder
import io.belvinor.android.box.binding.BindingViewHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import android.view.LayoutInflater
import app.viewbinding.ProfileBinding

class MySubscribeMediumWidgetAdapter(
    parent: ViewGroup,
    materializer: Function3<Any?, Any?, Any?, Any?>
) : BindingViewHolder<ProfileBinding, ExploreItemData<ExploreItemDefaultEntry>>(
    parent,
    materializer as (LayoutInflater, ViewGroup, Boolean) -> ProfileBinding
) {
    /**
     * Same item type as the large and small adapters; only the binding and the first binder
     * argument differ (1 here, 0 large, 2 small).
     */
    override fun getUpdater(item: ExploreItemData<ExploreItemDefaultEntry>): Function1<ProfileBinding, Unit> {
        return { ExploreItemBinder(1, item).invoke(it) }
    }

    companion object {
        /** The explore item type this holder is registered for in ExploreItemAdapter. */
        const val VIEW_TYPE = 1
    }
}
