package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.AvatarStackBinding

/**
 * The album publish page's inflater (AlbumPublishFragment): AvatarStackBinding.inflate as the
 * function type, inflater, parent, attach-to-parent flag.
 */
object AlbumPublishBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> AvatarStackBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): AvatarStackBinding {
        return AvatarStackBinding.inflate(p0, p1, p2)
    }
}
