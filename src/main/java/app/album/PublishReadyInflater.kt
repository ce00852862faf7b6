package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.TitleBarBinding

/**
 * The album photo publish page's inflater (AlbumPublishSettingsFragment): TitleBarBinding.inflate as
 * the function type, inflater, parent, attach-to-parent flag.
 */
object PublishReadyInflater : (LayoutInflater, ViewGroup, Boolean) -> TitleBarBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): TitleBarBinding {
        return TitleBarBinding.inflate(inflater, parent, attachToParent)
    }
}
