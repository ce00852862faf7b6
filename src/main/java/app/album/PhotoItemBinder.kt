package app.album

import android.os.Bundle
import app.account.UserHelper
import app.action.PhotoItemAction
import app.socket.ConnectionState
import app.image.display
import app.image.displayAvatar
import account.AccountCenter as ActionClickListener
import app.transform.ViewTransform
import app.explore3.ImageHelper
import app.util.setupTouchFeedback
import app.view.setClickListener
import app.viewbinding.DualIconTextBinding
import io.belvinor.android.box.data.SharedAlbumItemData
import io.belvinor.android.box.data.base.Picture

/**
 * kind 0 binds a DualIconTextBinding from owner.item; any other kind reads the item out of a
 * Bundle.
 */
class PhotoItemBinder(
    val owner: NucleicAcidViewModel,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = obj as DualIconTextBinding
                // Binding is skipped until the item has been restored from the Bundle.
                val data = owner.item ?: return Unit
                binding.ivImage.display(
                    data.photo.picUrl, null
                )
                val avatar = binding.ivAvatar
                val avatarPic: Picture? = data.creator.avatar
                avatar.displayAvatar(
                    avatarPic?.picUrl,
                    ViewTransform()
                )
                binding.tvCreator.setClickListener(ActionClickListener(21, data, owner))
                val secondaryText = binding.secondaryText
                // The values 0 and 8 are View.VISIBLE and View.GONE, so only the creator's own
                // photos show this view.
                secondaryText.visibility = (if (UserHelper.isSelf(data.creator)) 0 else 8)
                secondaryText.background =
                    ImageHelper.createRoundedDrawable(
                        2131100793,
                        2131099936,
                        40.0f,
                        1.0f,
                        16
                    )
                secondaryText.setupTouchFeedback(PhotoItemAction(owner, secondaryText, 21, data))
                return Unit
            }
            else -> {
                val bundle = obj as Bundle
                // ConnectionState runs on the bundle before the item is read from it.
                ConnectionState(owner, 13).invoke(bundle)
                owner.item =
                    bundle.getParcelable<SharedAlbumItemData>("album_photo_item"
                )
                return Unit
            }
        }
    }
}
