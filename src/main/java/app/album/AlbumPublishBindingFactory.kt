package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.AvatarStackBinding

/**
 * The album publish page's inflater (AlbumPublishFragment): AvatarStackBinding.inflate as the
 * function type, inflater, parent, attach-to-parent flag.
 */
object AlbumPublishBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> AvatarStackBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvatarStackBinding {
        return AvatarStackBinding.inflate(inflater, parent, attachToParent)
    }
}
