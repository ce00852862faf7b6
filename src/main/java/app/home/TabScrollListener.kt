package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.values.ValueLogMessage
import common.ResourceHelper

class TabScrollListener(
    private val host: ExploreFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val position =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Logged on every scroll callback, before the refresh check, so the log shows every
        // position (ResourceHelper.post is the debug log; its message is the first visible position).
        ResourceHelper.post(
            null,
            ValueLogMessage(position, 1),
        )
        // One-shot flag: a single scroll after it is set leaves currentPage and the sync scroll
        // untouched, then the flag clears.
        if (host.shouldRefresh) {
            host.shouldRefresh = false
            return
        }
        host.currentPage = position
        host.itemAnimator.scrollToPosition(position)
    }
}
