package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ProfileHeaderBinding

/**
 * The album profile page's inflater (AlbumUserInfoFragment): ProfileHeaderBinding.inflate as the
 * function type, inflater, parent, attach-to-parent flag.
 */
object EditProfileBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ProfileHeaderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ProfileHeaderBinding {
        return ProfileHeaderBinding.inflate(inflater, parent, attachToParent)
    }
}
