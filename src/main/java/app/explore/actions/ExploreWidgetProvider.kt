/*
 * Lists explore widget items as classify item bindings and loads their preview images with Coil.
 * Item taps open the widget's page through ExploreItemAction, and each bound item gets an
 * ActionClickListener that holds this adapter.
 */
package app.explore.actions

import app.ui.binding.BaseBindingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import coil.target.ImageViewTarget

import databinding.ListItemExploreClassifyItemBinding

import coil.Coil

import coil.request.ImageRequest

import io.belvinor.android.box.R
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

import app.page.ActionClickListener
import app.explore3.ExploreItemAction
import app.listener.OnItemClickListener

import app.ui.helpers2.DialogHelper

class ExploreWidgetProvider : BaseBindingAdapter<ExploreItemData<ExploreItemDefaultEntry>, ListItemExploreClassifyItemBinding>() {

    init {
        // A tap on an item opens its widget's page.
        onItemClick = OnItemClickListener { _, view, position -> ExploreItemAction(view.context, getItem(position) as ExploreItemData<*>).invoke() }
    }

    companion object {

        /**
         * Static, so Java callers can load a preview without an adapter; the request is queued
         * rather than run on the caller's thread.
         */
        @JvmStatic
        fun loadWidgetPreview(data: ExploreItemData<*>, view: ImageView) {
            // A missing config or preview image gives an empty URL, never null.
            val url = data.config?.previewImg.orEmpty()
            // Coil gets the item id together with the URL rather than a bare string.
            val req = ExploreImageRequest(data.id, url)
            val loader = Coil.imageLoader(view.context)
            val builder = ImageRequest.Builder(view.context)
                .data(req)
                .target(ImageViewTarget(view))
            // Preview size in pixels depends on the widget's size class.
            val size = if (data.isSmallWidget()) {
                // For example, a medium widget requests 987 by 465, and a widget that is neither
                // small nor medium requests 987 by 1035.
                DialogHelper.sizeOf(465, 465)
            } else if (data.isMediumWidget()) {
                DialogHelper.sizeOf(987, 465)
            } else {
                DialogHelper.sizeOf(987, 1035)
            }
            builder.size(size)
            // Shown until the image arrives.
            builder.placeholder(R.drawable.bg_explore_widget_placeholder)
            loader.enqueue(builder.build())
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ListItemExploreClassifyItemBinding {
        // Calling the inflater object returns Any?, hence the cast to the binding type.
        return { inflater, parent, attach -> ExploreClassifyInflater2(inflater, parent, attach) as ListItemExploreClassifyItemBinding }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    override fun update(item: ExploreItemData<ExploreItemDefaultEntry>, helper: SimpleBindingViewHolder<ListItemExploreClassifyItemBinding>): Function1<Any?, Any?> {
        // Builds a new listener each time, carrying the item and this adapter.
        return ActionClickListener(6, item, this)
    }
}
