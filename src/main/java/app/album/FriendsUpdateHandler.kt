/*
 * Serves as a one-argument callback whose action is picked by kind. Kind 0 takes the camera
 * permission result; when it is true, it hides the permission prompt and shows the camera. Kind 1
 * asks DialogHelper for the camera permission and hands it ActionConsumer 18, which later leads
 * back to kind 0. Any other kind takes a FriendListResponse and shows either the no-friends layout
 * or the first friends in the avatar stack. Every branch returns Unit.
 */
package app.album

import android.view.View
import app.ui.helpers2.DialogHelper
import app.ui.binding.BaseBindingFragment
// The camera step the dialog hands on to: ActionDispatcher 18 (this page and its binding) asks for
// the camera permission and, granted, shows the camera (FriendsUpdateHandler 0).
import app.language.ui.ActionDispatcher as ActionConsumer
import app.user.UserSession
import app.viewbinding.AvatarStackBinding
import io.belvinor.android.box.data.FriendListResponse

class FriendsUpdateHandler : (Any?) -> Any? {
    val kind: Int
    val binding: AvatarStackBinding
    val fragment: AlbumPublishFragment

    constructor(
        binding: AvatarStackBinding,
        fragment: AlbumPublishFragment,
        kind: Int
    ) {
        this.kind = kind
        this.binding = binding
        this.fragment = fragment
    }

    constructor(fragment: AlbumPublishFragment, binding: AvatarStackBinding) {
        // The two-argument constructor always gives kind 1, the permission-request step.
        this.kind = 1
        this.fragment = fragment
        this.binding = binding
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // A false result leaves the permission prompt visible and does not open the
                // camera.
                if (obj as Boolean) {
                    binding.tvCameraPermission.visibility = View.GONE
                    fragment.showCameraFragment()
                }
                return Unit
            }
            1 -> {
                val f: BaseBindingFragment<*> = fragment
                // The camera permission is asked first; the step then opens the camera.
                DialogHelper.requestCameraPermission(
                    f.rootContext,
                    ActionConsumer(18, f, binding)
                )
                return Unit
            }
            else -> {
                // selectedUsers is the fragment's own list, so the clear and addAll below change
                // what the fragment holds, not a copy.
                val friends = fragment.selectedUsers
                val response = obj as FriendListResponse
                UserSession.instance.refresh()
                // Passes whether the response has any friends, after the session has been
                // refreshed.
                UserSession.requireSignedIn(response.friends.isNotEmpty())
                if (response.friends.isEmpty()) {
                    binding.layNoFriends.visibility = View.VISIBLE
                    binding.avatarStack.visibility = View.GONE
                    // The label uses one of two string resources, depending on whether any friend
                    // requests are still pending.
                    binding.actionText.text =
                        if (response.pendingFriends.isEmpty())
                            fragment.getString(2131886358)
                        else
                            fragment.getString(2131886357)
                } else {
                    binding.layNoFriends.visibility = View.GONE
                    binding.avatarStack.visibility = View.VISIBLE
                    // At most five friends are shown per response; they replace the existing list.
                    friends.clear()
                    // For example, a response with 8 friends leaves the first 5 in the list, and
                    // the stack is given that same list.
                    friends.addAll(response.friends.take(5))
                    binding.avatarStack.setUsers(friends)
                }
                return Unit
            }
        }
    }
}
