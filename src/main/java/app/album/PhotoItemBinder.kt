package app.album

import android.os.Bundle
import app.account.UserHelper
// The own-photo tap: HomeActionLambda kind 21 (the delete-photo confirm).
import app.home.HomeActionLambda as PhotoItemAction
// The base fragment's own arguments step (BaseBindingFragment.createAltTrackingParams: WidgetLambdaDispatcher 13).
import app.dispatch.WidgetLambdaDispatcher as ConnectionState
import app.image.ImageLoader
import account.AccountCenter as ActionClickListener
// The avatar binder: StringListConverter's no-argument form (kind 19: avatar placeholder and error image).
import app.blur.StringListConverter as ViewTransform
import app.explore3.ImageHelper
import app.utils.setupTouchFeedback
import common.CoroutineUtils.Companion.setSpanText
import app.text.span.SpanTextBuilder
import app.viewbinding.DualIconTextBinding
import io.belvinor.android.box.data.SharedAlbumItemData
import io.belvinor.android.box.data.base.Picture

/**
 * kind 0 binds a DualIconTextBinding from owner.sharedItem; any other kind reads the item out of a
 * Bundle. The binding's views: leftIcon the creator's avatar, rightIcon the photo, primaryLabel the
 * creator, secondaryLabel the own-photo action.
 */
class PhotoItemBinder(
    val owner: AlbumPhotoItemFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = obj as DualIconTextBinding
                // Binding is skipped until the item has been restored from the Bundle.
                val data = owner.sharedItem ?: return Unit
                ImageLoader.load(
                    binding.rightIcon, data.photo.picUrl, null
                )
                val avatar = binding.leftIcon
                val avatarPic: Picture? = data.creator.avatar
                ImageLoader.load(
                    avatar,
                    avatarPic?.picUrl,
                    ViewTransform()
                )
                // The creator line: nickname, the coloured word and the time ago (AccountCenter 21).
                binding.primaryLabel.setSpanText(ActionClickListener(21, data, owner) as SpanTextBuilder.() -> Unit)
                val secondaryText = binding.secondaryLabel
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
                owner.sharedItem =
                    bundle.getParcelable<SharedAlbumItemData>("album_photo_item"
                )
                return Unit
            }
        }
    }
}
