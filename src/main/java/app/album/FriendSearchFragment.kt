/*
 * Shows a full-screen friend list and a pending list, plus a search box to look up a user by key.
 * Requests send their errors and results to FriendsCallbacks instances picked by an integer index.
 * Event bus handlers change friendAdapter and pendingAdapter, then call updatePendingViews and
 * populateViewContent to refresh section visibility and the remaining-slot subtitle.
 */
package app.album

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import app.album.OwnerProvider as InvokeBlock
import app.album.ViewModelExtrasFactory as ViewModelExtrasInitializer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch.WidgetLambdaDispatcher
import app.home.ViewModelStoreProvider
import app.island.CallbackAdapter
import app.explore3.DeviceUtils
import auth.HttpFacade as RequestFactory
import app.ui.binding.BaseBindingFragment
import app.user.UserSession
import app.util.format.RemoveUserEvent as FriendRemovedEvent
import app.util.format.UserHolder
import app.util.format.UserWrapper
import app.viewability.ToastUtils
import app.parcel4.FragmentAlbumFriendsBinding
import app.widget.content.PageType
import auth.HttpFacade
import io.belvinor.android.box.data.FriendListResponse
import io.belvinor.android.box.data.User
import io.reactivex.Observable
import app.eventbus.DefaultCropSettings
import app.observable.MappedObservable
import org.greenrobot.eventbus.Subscribe
import io.belvinor.android.box.R

class FriendSearchFragment : BaseBindingFragment<FragmentAlbumFriendsBinding>() {
    override fun pageType() = true

    /**
     * Owner for the view model, created on first access with LazyThreadSafetyMode.NONE, so no lock
     * guards it and first access must not race across threads.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, InvokeBlock(InvokeBlock(this, 24), 25))
    val viewModel: LiveDataViewModel by createViewModelLazy(
        LiveDataViewModel::class,
        ViewModelStoreProvider(ownerLazy, 8),
        ViewModelExtrasInitializer(ownerLazy),
        ViewModelFactoryInitializer(this, ownerLazy)
    )
    val friendAdapter = UserFriendItem()
    val pendingAdapter = UserFriendItem()
    /**
     * Upper bound for the subtitle count: with 10 here and 3 friends, the text shows 7.
     */
    var maxFriendCount = 10
    private var fromDistance = false

    override fun createAltTrackingParams(): (Bundle) -> Any? {
        val arguments = arguments
        // from_distance is set only here, so isDark and the UserHolder handler read false until
        // this runs or when the key is missing.
        fromDistance = arguments?.getBoolean("from_distance", false) ?: false
        return WidgetLambdaDispatcher(this, 13)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? {
        return AlbumFriendsBindingInflater.INFLATER
    }

    override fun defaultPageName(): PageType {
        return PageType.ALBUM_FRIEND
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun isFullscreenPage(): Boolean {
        return true
    }

    override fun createDataSource(): Observable<*> {
        // Forces the view model to be created
        viewModel
        // Request errors go to FriendsCallbacks index 0; the mapped result is then handled by
        // index 2, with empty handlers for error and completion.
        val request = RequestFactory.create(FriendListResponse::class.java, "/v1/friends/list")
            .doOnError(CallbackAdapter(FriendsCallbacks(this, 0), 26))
        val bound = DeviceUtils.composeWithContext(request, getRootContext())
        return MappedObservable(bound, CallbackAdapter(FriendsCallbacks(this, 2), 27), DefaultCropSettings.emptyOnError, DefaultCropSettings.emptyOnComplete)
    }

    fun populateViewContent() {
        // 0 and 8 are View.VISIBLE and View.GONE, so the empty layout shows only when no friends
        // are loaded.
        binding.layEmpty.visibility = if (friendAdapter.data.isEmpty()) 0 else 8
        binding.subtitleText.text = getString(R.string.account_credits_label, (maxFriendCount - friendAdapter.data.size).toString())
        UserSession.sessionMutex.lock()
        UserSession.updateFriendState(friendAdapter.data.isNotEmpty())
    }

    fun updatePendingViews() {
        binding.tvPendingTitle.visibility = if (pendingAdapter.data.isNotEmpty()) 0 else 8
        binding.pendingRecyclerView.visibility = if (pendingAdapter.data.isNotEmpty()) 0 else 8
        binding.guideline.visibility = if (pendingAdapter.data.isNotEmpty()) 0 else 8
        val layoutParams = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
        // With pending entries the guideline sits at bias 0.5, otherwise at 1.0; reassigning
        // layoutParams below makes the view apply the change.
        layoutParams.verticalBias = if (pendingAdapter.data.isNotEmpty()) 0.5f else 1.0f
        binding.guideline.layoutParams = layoutParams
    }

    override fun createBindingCallback(): (Any?) -> Any? {
        return FriendsCallbacks(this, 3)
    }

    fun searchUser() {
        // Blank or whitespace-only input shows a toast and sends no request.
        if (binding.searchInput.text.toString().trim().length == 0) {
            ToastUtils.show(getString(2131888143))
            return
        }
        binding.tvPendingTitle.visibility = View.GONE
        binding.pendingRecyclerView.visibility = View.GONE
        // Forces the view model to be created
        viewModel
        val key = binding.searchInput.text.toString()
        val request = HttpFacade.request("/v1/users/search", User::class)
        request.addParam(key, "key")
        // Results are handled by FriendsCallbacks index 4 and errors by index 1; the subscription
        // is handed to addDisposable.
        val observable = MappedObservable(request.toObservable(), CallbackAdapter(FriendsCallbacks(this, 4), 28), DefaultCropSettings.emptyOnError, DefaultCropSettings.emptyOnComplete)
        val disposable = observable.doOnError(CallbackAdapter(FriendsCallbacks(this, 1), 25)).subscribe()
        addDisposable(disposable)
    }

    @Subscribe
    fun onEvent(event: UserWrapper) {
        val user = event.user
        user.friend = true
        friendAdapter.data.add(user)
        val size = friendAdapter.data.size
        // Positions shift by one when a header exists: with a header and 3 friends, the new item
        // goes to 1 + 3 - 1 = 3.
        friendAdapter.notifyItemInserted((if (friendAdapter.hasHeaderLayout()) 1 else 0) + size - 1)
        // For the first friend the whole list is also redrawn, since it was empty before.
        if (friendAdapter.data.size == 1) {
            friendAdapter.notifyDataSetChanged()
        }
        // The user just marked as friend leaves the pending list before both sections and the
        // subtitle refresh.
        pendingAdapter.remove(event.user)
        updatePendingViews()
        populateViewContent()
    }

    @Subscribe
    fun onEvent(event: FriendRemovedEvent) {
        friendAdapter.remove(event.user)
        populateViewContent()
    }

    @Subscribe
    fun onEvent(event: UserHolder) {
        // Only a page opened with from_distance closes on this event.
        if (fromDistance) {
            finishActivity()
        }
    }

    /**
     * The page opened from the distance widget ("from_distance") is drawn in the dark theme, as
     * the profile page does with the same argument.
     */
    val isDark: Boolean
        get() = fromDistance

    /** Loads the friend and pending lists ([createDataSource]) once the views are set up. */
    fun setupSearch() {
        loadData(true)
    }
}
