/*
 * Runs one of several screen callbacks, where the type fixed at construction decides how each
 * invoke reads its argument and which part of the fragment it touches. Types 1 and 2 and the
 * fallback branch work through the fragment's current binding, adapters and maxFriendCount. Type 3
 * styles and wires a binding passed in directly: it picks dark or light colors, attaches both
 * adapters and the search listeners, and shows the user's invite code. The argument is cast
 * without a check, so each type must be handed the value its branch expects, or a
 * ClassCastException follows. Every branch returns Unit.
 */
package app.album

import app.resources.ResourceHelper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import io.belvinor.android.box.data.FriendListResponse
import io.belvinor.android.box.data.User

import app.user.UserSession
import app.explore3.ImageHelper
import app.explore3.DeviceUtils
import app.parcel4.FragmentAlbumFriendsBinding
import app.statusbar.StatusBarHelper
import app.album.FriendSearchFragment
import app.album.CopyOrSaveLongClickListener as InviteCodeLongClickListener

/**
 * Callbacks of the album friends screen; [type] selects which one this instance runs:
 * 0 and 1 handle load errors, 2 a loaded friend list, 3 sets up the views and any other
 * value shows a single found user.
 */
public class FriendsCallbacks(
    @JvmField val fragment: FriendSearchFragment,
    @JvmField val type: Int,
) : (Any?) -> Any {
    /**
     * Dispatch reads only type and the argument; nothing from earlier calls is kept on this
     * object.
     */
    public override fun invoke(result: Any?): Any {
        when (type) {
            0 -> {
                fragment.updatePendingViews()
            }
            // Shows the search-empty panel and hides the general empty panel together, so at most
            // one of the two is visible after this branch.
            1 -> {
                (fragment.getBinding() as FragmentAlbumFriendsBinding).subtitleText.text =
                    fragment.getString(2131886368)
                (fragment.getBinding() as FragmentAlbumFriendsBinding).laySearchEmpty.visibility = View.VISIBLE
                (fragment.getBinding() as FragmentAlbumFriendsBinding).layEmpty.visibility = View.GONE
            }
            2 -> {
                val response = result as FriendListResponse
                // The session flag follows the friends list alone; pending friends do not count,
                // so a response with only pending entries stores false.
                UserSession.Instance.session().setHasFriend(response.friends.isNotEmpty())
                fragment.friendAdapter.submitItems(response.friends)
                fragment.pendingAdapter.submitItems(response.pendingFriends)
                // Capacity and both adapters are updated before the two refresh calls, so anything
                // they read from the fragment already holds this response's data.
                fragment.maxFriendCount = response.friendCapacity
                fragment.updatePendingViews()
                fragment.populateViewContent()
            }
            3 -> {
                // This branch styles the binding it receives rather than calling getBinding.
                val ui = result as FragmentAlbumFriendsBinding
                val backIcon = ResourceHelper.getDrawable(
                    fragment.hostContext(),
                    2131231684
                )
                // In light mode the tint is -1, the same ARGB value as the 0xFFFFFFFF literal used
                // below.
                val iconColor = if (fragment.isDark) {
                    ResourceHelper.getColor(fragment.requireContext(), 2131099989)
                } else {
                    -1
                }
                ui.toolbar.setNavigationIcon(
                    DeviceUtils.tintDrawable(backIcon, iconColor)
                )
                ui.toolbar.setNavigationOnClickListener {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                val statusBarHeight = StatusBarHelper.getStatusBarHeight(fragment.hostContext())
                // Top padding is replaced, not increased, by the status bar height, so running
                // this branch twice does not stack it; the other three sides keep their values.
                ui.root.setPadding(
                    ui.root.paddingLeft,
                    statusBarHeight,
                    ui.root.paddingRight,
                    ui.root.paddingBottom,
                )
                StatusBarHelper.setLightStatusBar(fragment.requireActivity(), fragment.isDark)
                // Both branches style the same twelve views, so a view added to only one side
                // would keep the other theme's look.
                if (fragment.isDark) {
                    ui.root.setBackgroundResource(2131100884)
                    ui.labelFour.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131099989)
                    )
                    ui.listContainer.background = ImageHelper.createRoundedDrawable(
                        2131099925,
                        0,
                        12f,
                        0f,
                    )
                    ui.editSearch.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131099989)
                    )
                    ui.editSearch.setHintTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131100115)
                    )
                    ui.subtitleText.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131099989)
                    )
                    ui.laySearchEmpty.setBackgroundColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131100884)
                    )
                    ui.layEmpty.setBackgroundColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131100884)
                    )
                    ui.titleText.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131099989)
                    )
                    ui.labelThree.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131099989)
                    )
                    ui.labelTwo.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131099989)
                    )
                    ui.labelOne.setTextColor(
                        ResourceHelper.getColor(fragment.hostContext(), 2131099989)
                    )
                } else {
                    ui.root.setBackgroundResource(2131099793)
                    // Unlike the dark branch, this color is a literal rather than a resource
                    // lookup.
                    ui.labelFour.setTextColor(0xFFFFFFFF.toInt())
                    ui.listContainer.background = ImageHelper.createRoundedDrawable(
                        2131099804,
                        0,
                        12f,
                        0f,
                    )
                    ui.editSearch.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131100884)
                    )
                    ui.editSearch.setHintTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131100894)
                    )
                    ui.subtitleText.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131100884)
                    )
                    ui.laySearchEmpty.setBackgroundColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131099793)
                    )
                    ui.layEmpty.setBackgroundColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131099793)
                    )
                    ui.titleText.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131100895)
                    )
                    ui.labelThree.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131100895)
                    )
                    ui.labelTwo.setTextColor(
                        ResourceHelper.getColor(fragment.requireContext(), 2131100884)
                    )
                    ui.labelOne.setTextColor(
                        ResourceHelper.getColor(fragment.hostContext(), 2131100884)
                    )
                }
                ui.editSearch.setOnEditorActionListener(DoneEditorActionListener(fragment, ui))
                ui.recyclerTwo.setLayoutManager(
                    LinearLayoutManager(fragment.hostContext())
                )
                // The theme flag is set before setAdapter, so the first bind of rows already uses
                // it; the same order holds for the pending adapter.
                fragment.friendAdapter.darkTheme = fragment.isDark
                ui.recyclerTwo.setAdapter(fragment.friendAdapter)
                ui.recyclerOne.setLayoutManager(
                    LinearLayoutManager(fragment.hostContext())
                )
                fragment.pendingAdapter.darkTheme = fragment.isDark
                ui.recyclerOne.setAdapter(fragment.pendingAdapter)
                // Only the pending adapter gets canInteract set here; the friend adapter's value
                // is left as it is.
                fragment.pendingAdapter.canInteract = true
                fragment.setupSearch()
                // The watcher is added after setupSearch has run and uses type 0 of
                // SearchTextWatcher.
                ui.editSearch.addTextChangedListener(SearchTextWatcher(0, ui, fragment))
                val session = UserSession.Instance.session()
                val currentUser = session.currentUser
                // A missing user or a missing code both leave the label empty instead of showing
                // "null".
                val inviteCode = currentUser?.inviteCode
                ui.labelFive.text = inviteCode ?: ""
                // The voucher row is shown even when the invite code is empty.
                ui.layVoucher.visibility = View.VISIBLE
                val voucherBg = ImageHelper.createRoundedDrawable(
                    if (fragment.isDark) 2131099925 else 2131099804,
                    0,
                    12f,
                    0f,
                )
                ui.layVoucher.background = voucherBg
                // Same helper as the voucher background but with radius 10 instead of 12 and its
                // own color per theme.
                val inviteBg = ImageHelper.createRoundedDrawable(
                    if (fragment.isDark) 2131099908 else 2131099831,
                    0,
                    10f,
                    0f,
                )
                ui.labelFive.background = inviteBg
                // The listener receives currentUser as read above, which may be null when no one
                // is signed in.
                ui.labelFive.setOnLongClickListener(InviteCodeLongClickListener(1, currentUser, fragment))
            }
            else -> {
                // A null result becomes an empty list, which clears the friend adapter and so
                // shows the search-empty panel; one found user gives a one-item list and hides it.
                val user = result as User?
                fragment.friendAdapter.submitItems(listOfNotNull(user))
                (fragment.getBinding() as FragmentAlbumFriendsBinding).laySearchEmpty.visibility =
                    if (fragment.friendAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                (fragment.getBinding() as FragmentAlbumFriendsBinding).layEmpty.visibility = View.GONE
                (fragment.getBinding() as FragmentAlbumFriendsBinding).subtitleText.text =
                    fragment.getString(2131886368)
            }
        }
        // The function type requires Any, so every branch returns Unit.
        return Unit
    }

}
