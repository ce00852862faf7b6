/*
 * Shows shared album items full screen, paging through /v1/sharedAlbums/list, with loadMoreKey
 * carrying the continuation between pages. isLoadingMore keeps two list requests from overlapping,
 * and refreshAfterPage holds back a refresh until the running request ends. Viewing an unread item
 * reports it to /v1/sharedAlbums/read and lowers the local unread badge. Login, album-changed and
 * refresh events each reload from the first page. A removed photo is dropped from both the view
 * model's list and the adapter's pages.
 */
package app.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.material.MaterialSearchPagerAdapter
import app.album.common.AlbumChangedEvent
import app.album.common.AlbumRefreshEvent
import app.album.common.PhotoRemovedEvent
// The login event (LoginResultHandler.onLoginSuccess posts it): the album reloads for the new user.
import app.login.LoginEvent
import app.island.LyricSupplier
import app.network.DismissDialogTask
import account.AccountCenter
import io.reactivex.Observable
import app.explore3.composeWithContext
import app.resource.ResourceHelper
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.viewbinding.RefreshPageBinding
import auth.HttpFacade
import org.greenrobot.eventbus.Subscribe
import io.belvinor.android.box.data.SharedAlbumItemData
import io.belvinor.android.box.data.SharedAlbumResponse
import io.belvinor.android.box.data.SuccessResponse

class SharedAlbumFragment : BaseBindingFragment<RefreshPageBinding>() {
    override fun pageType() = true


    private val viewModel: LiveDataViewModel by viewModels()
    var adapter: MaterialSearchPagerAdapter? = null
    /**
     * Lowered by one each time markItemRead marks an unread item; it drives the unread badge and
     * its label.
     */
    var unreadCount = 0

    /**
     * Set on the first onResume; until then the page listener neither tracks nor marks items read.
     */
    var hasLoaded = false
    /**
     * Set when a list request starts; while it is true, createDataSource makes no new request and
     * loadData(true) is held back.
     */
    var isLoadingMore = false
    /** The last page's continuation key; null asks for the first page, which replaces the list. */
    var loadMoreKey: Any? = null
    /**
     * Set when a refresh comes in mid-request; the request's doFinally clears it and reloads from
     * the first page.
     */
    var refreshAfterPage = false

    override fun shouldTrackPage(): Boolean {
        return false
    }

    override fun isFullscreenPage(): Boolean {
        return true
    }

    override fun defaultPageName(): PageType {
        return PageType.ALBUM_STREAM
    }

    override fun createDataSource(): Observable<*>? {
        // Returns null rather than starting a second request alongside the one already running.
        if (isLoadingMore) {
            return null
        }
        isLoadingMore = true
        // The last page's key is sent as loadMoreKey; the pager only pages on while it is non-null.
        val key = loadMoreKey
        return HttpFacade.get(
            "/v1/sharedAlbums/list",
            SharedAlbumResponse::class
        )
            .addParam(key, "loadMoreKey")
            .dataObservable().composeWithContext(rootContext)
            .doOnNext(AccountCenter(24, key, viewModel))
            .doOnNext(SharedAlbumBinder(this, 1))
            .doOnError(SharedAlbumBinder(this, 2))
            .doFinally {
                // isLoadingMore is cleared first so that the deferred refresh is not refused by
                // createDataSource's own guard.
                if (refreshAfterPage) {
                    refreshAfterPage = false
                    isLoadingMore = false
                    loadData(true)
                }
            }
            .doFinally(DismissDialogTask(this, 1))
    }

    override fun loadData(refresh: Boolean) {
        if (refresh) {
            if (isLoadingMore) {
                // A refresh during a page request runs once that request has finished.
                refreshAfterPage = true
                return
            }
            // Clearing the key makes the next request fetch the first page, which replaces the
            // list instead of extending it.
            loadMoreKey = null
        }
        super.loadData(refresh)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RefreshPageBinding {
        return RefreshPageBinding::inflate
    }

    override fun createBindingCallback(): Function1<RefreshPageBinding, Unit> {
        return SharedAlbumBinder(this, 0)
    }

    /**
     * Looks up the item at position in the view model's list. An out-of-range position or an
     * already-read item changes nothing. Otherwise it fires the read request without waiting for
     * it, then updates the item and the badge locally.
     */
    fun markItemRead(binding: RefreshPageBinding, position: Int) {
        val data = viewModel.getLiveData()
            .getValue() as List<SharedAlbumItemData>?

        val item: SharedAlbumItemData? = data?.getOrNull(position)
        if (item != null && !item.hasRead) {
            val id = (viewModel.getLiveData()
                .getValue() as List<SharedAlbumItemData>?)?.get(position)?.id ?: ""
            HttpFacade.getTyped(
                "/v1/sharedAlbums/read",
                SuccessResponse::class
            )
                .addParam(id, "id").dataObservable().subscribe()
            // For example, a count of 3 becomes 2, the badge shows 2, and the label starts with 2;
            // at 0 the unread group is hidden.
            unreadCount--
            item.hasRead = true
            binding.unreadGroup.visibility =
                if (unreadCount > 0) View.VISIBLE else View.GONE
            binding.countText.text =
                unreadCount.toString()
            binding.actionText.text = "${unreadCount}未读"
        }
    }




    /**
     * The empty view shows only when an adapter exists and has no pages. The title is replaced
     * only by a non-empty message, and the back image is chosen by isNoFriend.
     */
    fun renderResponse(response: SharedAlbumResponse?) {
        val binding = getBinding()

        binding.emptyGroup.setVisibility(
            if (adapter != null && adapter!!.pages?.isEmpty() == true) View.VISIBLE else View.GONE
        )
        if (response != null) {
            if (!response.message.isEmpty()) {
                binding.titleText.text = response.message
            }
            binding.backImage.setImageResource(
                if (response.isNoFriend) 2131231960 else 2131231963
            )
        }
    }



    @Subscribe
    fun onEvent(event: PhotoRemovedEvent) {
        val item = event.data
        // The index is taken before removal so that the adapter's pages can drop the same
        // position; this relies on both lists being in the same order.
        val index = (viewModel.getLiveData().value as List<*>?)?.indexOf(item) ?: -1
        (viewModel.getLiveData().value as MutableList<Any?>?)?.remove(item)
        if (index != -1 && adapter != null) {
            val l = adapter!!.pages as ArrayList<*>
            l.removeAt(index)
            adapter?.notifyItemRangeChanged(index, l.size)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume tracks the event and marks item 0 read, because the page listener
        // skips marking until hasLoaded is true.
        if (!hasLoaded) {
            ResourceHelper.trackEvent(null, LyricSupplier(26))
            markItemRead(getBinding(), 0)
            hasLoaded = true
        }
    }

    @Subscribe
    fun onEvent(event: AlbumRefreshEvent) {
        // Like the login and album-changed handlers, this goes through loadData(true), so it waits
        // if a page request is still running.
        loadData(true)
    }

    @Subscribe
    fun onEvent(event: LoginEvent) {
        this.loadData(true)
    }

    @Subscribe
    fun onEvent(event: AlbumChangedEvent) {
        this.loadData(true)
    }
}
