package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ProfileHeaderBinding

/**
 * The album profile page's inflater (AlbumUserInfoFragment): ProfileHeaderBinding.inflate as the
 * function type, inflater, parent, attach-to-parent flag.
 */
object EditProfileBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ProfileHeaderBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup, p2: Boolean): ProfileHeaderBinding {
        return ProfileHeaderBinding.inflate(p0, p1, p2)
    }
}
