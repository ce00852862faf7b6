/*
 * Reacts to each pager page change. Once the fragment has loaded, it tracks the change and marks
 * the selected item read. On the last page it shows the last-photo tip and hides the unread badge.
 * When a continuation key exists, it asks for the next page.
 */
package app.album

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.island.LyricSupplier
import app.resource.ResourceHelper
import app.viewbinding.RefreshPageBinding

/**
 * ViewPager监听器
 * 介绍：页面切换监听，处理已读状态更新和底部提示显示
 */
class SharedAlbumPageListener(
    val fragment: SharedAlbumFragment,
    val holder: RefreshPageBinding
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (fragment.hasLoaded) {
            ResourceHelper.trackEvent(null, LyricSupplier(27))
            fragment.markItemRead(holder, position)
        }
        // With no adapter the size is 0, so no position matches size - 1 and the tip stays hidden.
        val size: Int = run {
            val l = fragment.adapter?.pages as ArrayList<Any>?
            fragment.adapter?.let { l?.size } ?: 0
        }

        holder.tvLastPhotoTips.visibility = if (position == size - 1) View.VISIBLE else View.GONE
        if (position == size - 1) {
            holder.unreadGroup.visibility = View.GONE
        }

        // Load the next page once the second-to-last photo is selected
        if (fragment.loadMoreKey != null) {
            // For example, with 10 pages, selecting position 8 calls loadData(false), and the
            // fragment's guard drops the call if a request is already running.
            if (position == (fragment.adapter?.let { (it.pages as ArrayList<Any>?)?.size } ?: 0) - 2) {
                fragment.loadData(false)
            }
        }
    }
}
