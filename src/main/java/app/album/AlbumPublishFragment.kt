/*
 * Hosts a camera child fragment on a publish page and keeps the list of users picked for it. The
 * camera is attached on the first resume that finds the camera permission granted, and
 * shouldOpenCamera guards this. Users are added and removed through event-bus events. Each change
 * redraws the avatar stack from selectedUsers and switches between the stack and the empty-friends
 * layout. A picker result with request code 112 hands its first selected path to an
 * AlbumActionHandler built with 3.
 */
package app.album

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
// The album pages' LiveData view model (the shared album page's), held for the activity.
import app.album.LiveDataViewModel as AlbumPublishViewModel
import app.camera.legacy.LegacyCallback
import app.collection.ArrayListHelper
import org.greenrobot.eventbus.Subscribe
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.ui.helpers2.DialogHelper
import app.util.format.CameraSizeSelector
import app.util.format.RemoveUserEvent
import app.util.format.UserAddedEvent
import app.viewbinding.AvatarStackBinding
import io.belvinor.android.box.data.User
import java.util.ArrayList

class AlbumPublishFragment : BaseBindingFragment<AvatarStackBinding>() {
    override fun pageType() = true
    override fun getBindingInflater(): ((LayoutInflater, ViewGroup, Boolean) -> AvatarStackBinding) = AlbumPublishBindingFactory
    val selectedUsers = ArrayList<User>()
    /**
     * The view model is scoped to the activity through ownerProducer, so other fragments of the
     * same activity get the same instance.
     */
    val viewModel by viewModels<AlbumPublishViewModel>(ownerProducer = { requireActivity() })
    val legacyCallback = LegacyCallback()
    fun showCameraFragment() {
        // Any exception while wiring or committing the camera fragment is printed and swallowed,
        // so the page stays up without a camera.
        runCatching {
            legacyCallback.exceptionHandler=this
            legacyCallback.strategy = CameraSizeSelector()
            childFragmentManager.beginTransaction().replace(2131363753, legacyCallback).commit()
        }.onFailure { it.printStackTrace() }
    }

    override fun shouldTrackPage(): Boolean {
        return false
    }

    override fun isFullscreenPage(): Boolean {
        return true
    }

    override fun defaultPageName(): PageType {
        return PageType.ALBUM_PUBLISH
    }

    override fun createBindingCallback(): AlbumActionHandler {
        return AlbumActionHandler(this, 4)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val onResult = AlbumActionHandler(this, 3)
        if (requestCode == 112 && resultCode == Activity.RESULT_OK && intent != null) {
            // The result is used only when request 112, RESULT_OK and a non-null intent all hold,
            // and only a non-null first path reaches the handler.
            ArrayListHelper.first(0, intent.getStringArrayListExtra("extra_result_selection_path"))?.let {
                onResult(it)
            }
        }
    }

    @Subscribe
    fun onEvent(event: UserAddedEvent) {
        val addedUser = event.user
        // ArrayList allows duplicates, so a user added twice is listed twice and needs two
        // removals.
        selectedUsers.add(addedUser)
        binding.layNoFriends.visibility = View.GONE
        binding.avatarStack.visibility = View.VISIBLE
        binding.avatarStack.setUsers(selectedUsers)
    }

    @Subscribe
    fun onEvent(event: RemoveUserEvent) {
        val removedUser = event.user
        // Only the first equal entry is removed, and a user not in the list leaves it unchanged.
        selectedUsers.remove(removedUser)
        binding.avatarStack.setUsers(selectedUsers)
        // The empty-friends layout comes back only when the last user is removed; while users
        // remain, the stack just redraws.
        if (selectedUsers.isEmpty()) {
            binding.layNoFriends.visibility = View.VISIBLE
            binding.avatarStack.visibility = View.GONE
        }
    }
    /**
     * This stays true until the camera is shown, so a later resume after the permission is granted
     * still opens it. Nothing in this class sets it back to true.
     */
    var shouldOpenCamera = true

    override fun onResume() {
        super.onResume()
        if (DialogHelper.hasPermission(rootContext, Manifest.permission.CAMERA) && shouldOpenCamera) {
            showCameraFragment()
            shouldOpenCamera = false
        }
    }
}
