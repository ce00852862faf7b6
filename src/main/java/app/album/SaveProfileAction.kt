/*
 * Performs the final profile save, or asks for permissions, for the profile screen. Both save
 * paths end in EditProfileLambda action 6, which stores the returned user and opens the album hub.
 */
package app.album

import androidx.core.net.toFile
import app.dispatch.WidgetLambdaDispatcher
import app.home.PermissionCallback
import app.ui.helpers2.DialogHelper
import app.viewbinding.ProfileHeaderBinding

/**
 * Saves the edited profile (action 0) or asks for permissions (any other action).
 */
class SaveProfileAction(
    val fragment: AlbumUserInfoFragment,
    val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val saveCallback = EditProfileLambda(
                    fragment,
                    6,
                )
                // With a pending avatar, the photo file and the typed nickname go out in one
                // searchAndSelectUsers call, with the result passed through
                // WidgetLambdaDispatcher. Without one, saveUserInfo saves the profile without a
                // photo.
                val pendingPhoto = fragment.hasPendingPhoto
                if (pendingPhoto != null) {
                    fragment.searchAndSelectUsers(
                        listOf(pendingPhoto.toFile().toString()),
                        (fragment.getBinding() as ProfileHeaderBinding).infoText3.text.toString(),
                        WidgetLambdaDispatcher(saveCallback, 24)
                    )
                } else {
                    fragment.saveUserInfo(saveCallback)
                }
                return Unit
            }

            else -> {
                // Skipped when the fragment has no context, as in EditProfileLambda action 1.
                val ctx = fragment.context
                if (ctx != null) {
                    DialogHelper.requestAllPermissions(
                        ctx,
                        PermissionCallback(
                            fragment,
                            1,
                        )
                    )
                }
                return Unit
            }
        }
    }
}
