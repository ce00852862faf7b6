package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.TitleBarBinding

/**
 * The album photo publish page's inflater (AlbumPublishSettingsFragment): TitleBarBinding.inflate as
 * the function type, inflater, parent, attach-to-parent flag.
 */
object PublishReadyInflater : (LayoutInflater, ViewGroup, Boolean) -> TitleBarBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup, p2: Boolean): TitleBarBinding {
        return TitleBarBinding.inflate(p0, p1, p2)
    }
}
