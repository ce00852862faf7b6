package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.ResourceHelper

class TabScrollListener(
    private val host: ExploreFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val position =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Posted on every scroll callback, before the refresh check, so the click handler sees
        // every position.
        ResourceHelper.post(
            null,
            ClickListener(position, host, 1),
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
