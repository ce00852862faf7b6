package app.album

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.explore3.addNewTaskFlag
import app.explore3.composeWithContext
import app.explore3.setClickListenerSafe
import app.ui.helpers2.DialogHelper
import app.viewbinding.AvatarStackBinding
import auth.HttpFacade
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.FriendListResponse

/**
 * The album publish page's callbacks (AlbumPublishFragment), by kind:
 * 3 - a picture picked in the gallery (its path): the publish page opens for it, marked as not
 *     taken with the camera (the keys AlbumPublishSettingsFragment reads, PublishPageHandler 3);
 * 4 - the page's binding: without the camera permission its hint shows, and a tap on it asks for
 *     the permission (FriendsUpdateHandler 1, which then shows the camera); the friends row opens
 *     the friends page; the friend list is loaded into the row (FriendsUpdateHandler 2).
 */
class AlbumActionHandler(val fragment: AlbumPublishFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val path = value as String
                openHubPage(
                    AlbumPublishSettingsFragment::class.java,
                    bundleOf("album_image_path" to path, "album_photo_is_from_camera" to false)
                )
            }
            else -> {
                val binding = value as AvatarStackBinding
                val context = fragment.rootContext
                binding.tvCameraPermission.visibility =
                    if (DialogHelper.hasPermission(context, Manifest.permission.CAMERA)) View.GONE else View.VISIBLE
                binding.tvCameraPermission.setClickListenerSafe { FriendsUpdateHandler(fragment, binding).invoke(it) }
                binding.infoLayout.setClickListenerSafe { openHubPage(FriendSearchFragment::class.java, null) }
                val friends = HttpFacade.get("/v1/friends/list", FriendListResponse::class).dataObservable()
                fragment.addDisposable(
                    friends.composeWithContext(context).subscribe(
                        { FriendsUpdateHandler(binding, fragment, 2).invoke(it) },
                        { it.printStackTrace() }
                    )
                )
            }
        }
    }

    /** Opens [page] in the fragment hub, with [extras] as its arguments. */
    private fun openHubPage(page: Class<*>, extras: android.os.Bundle?) {
        val context = fragment.rootContext
        val intent = Intent(context, FragHubActivity::class.java)
        intent.putExtras(bundleOf("fragment_hub" to page))
        if (extras != null) intent.putExtras(extras)
        addNewTaskFlag(context, intent)
        context.startActivity(intent)
    }
}
