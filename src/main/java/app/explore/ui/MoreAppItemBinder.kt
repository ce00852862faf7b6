package app.explore.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BaseBindingAdapter
import app.viewbinding.TitleSubtitleBinding
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.SettingMoreAppData

/**
 * The "more apps" list of the Mine settings page: one item_setting_more_app row per
 * SettingMoreAppData, inflated by SettingMoreAppInflater and bound (and made clickable) by
 * SettingMoreAppBinder, which reads this adapter's context. The loaded list arrives through setItems.
 */
class MoreAppItemBinder : BaseBindingAdapter<SettingMoreAppData, TitleSubtitleBinding>() {

    @Suppress("UNCHECKED_CAST")
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> TitleSubtitleBinding =
        { inflater, parent, attach -> SettingMoreAppInflater(inflater, parent, attach) as TitleSubtitleBinding }

    override fun update(item: SettingMoreAppData, holder: SimpleBindingViewHolder<TitleSubtitleBinding>): (TitleSubtitleBinding) -> Any? =
        SettingMoreAppBinder(item, this)
}
